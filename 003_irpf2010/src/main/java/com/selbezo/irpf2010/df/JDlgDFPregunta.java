package com.selbezo.irpf2010.df;

import com.selbezo.aplicacion.Constantes;
import com.selbezo.componentes.AEATGestorConMotor;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.JDialogo;
import com.selbezo.motorreglas.Motor.IMotor;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextPane;

/**
 * Base de los diálogos modales del traslado de datos fiscales que hacen una pregunta sobre una
 * fila de la tabla (donativos, domicilio, nombre y apellidos): el diálogo se llama @ y el nombre
 * de su clase, lleva el texto de la pregunta arriba y las opciones debajo (pregunta, que usa
 * también JDlgSelIndividual), y devuelve el resultado una sola vez al panel que lo abrió.
 */
public abstract class JDlgDFPregunta extends JDialogo implements AEATcontenedores {

	private static final long serialVersionUID = 1L;

	protected final IMotor miMotor = AEATGestorConMotor.dameMotorGeneral();

	private final FuncionesDF funcionesDF = new FuncionesDF();

	/** Panel que abrió el diálogo; null una vez comunicado el resultado (o si no espera ninguno) */
	protected JPanelDFIncorporacionDatosFiscales miIdf;

	/** Fila de la tabla a la que se refiere la pregunta */
	protected final int queFila;

	JDlgDFPregunta(String titulo, JPanelDFIncorporacionDatosFiscales idf, int fila) {
		super();
		miIdf = idf;
		queFila = fila;
		setModal(true);
		setResizable(false);
		setTitle(titulo);
		// For example, "@JDlgDFDomicilio". The translation and color helpers receive the dialog
		// under this name.
		setName("@" + getClass().getSimpleName());
	}

	/** Traduce los textos del diálogo ya compuesto, le pone los colores y lo ajusta a su contenido. */
	protected final void terminar() {
		// Call this at the end of the subclass constructor, after pregunta has added the text and
		// options, so they get translated and coloured.
		funcionesDF.traducirDialogoDF(getClass().getName(), (JPanel) getContentPane());
		AEATHerramientas.ponColorBkGround(getContentPane(), Constantes.getColorBK(), Constantes.getColorBkOscuro());
		setVisibleCalculadora(false);
		pack();
	}

	/** Se ajusta a su contenido cada vez que se muestra. */
	@Override
	public void setVisible(boolean b) {
		if (b) {
			ajustar(this);
		}
		super.setVisible(b);
	}

	/**
	 * Ajusta el diálogo a su contenido. El texto de la pregunta se mide sin el ancho que le dio una
	 * composición anterior y se queda con esa medida: si no, un texto puesto después, o una
	 * composición más estrecha al mostrarse, lo partirían palabra a palabra.
	 */
	public static void ajustar(JDialog dialogo) {
		for (Component c : dialogo.getContentPane().getComponents()) {
			if (c instanceof JTextPane) {
				// setSize(0,0) discards the width from an earlier layout, so the preferred size is
				// measured from the text's own lines. That size is then fixed for pack. Only
				// direct children of the content pane are measured.
				c.setPreferredSize(null);
				c.setSize(0, 0);
				c.setPreferredSize(c.getPreferredSize());
			}
		}
		dialogo.pack();
	}

	/** Guarda en el motor lo marcado en cada casilla, en la partida de su nombre. */
	protected final void guardar(JCheckBox... casillas) {
		for (JCheckBox casilla : casillas) {
			// The entry is named by the box's name, as set by opcion, and receives its ticked
			// state as a boolean.
			miMotor.partidaModificada(casilla.getName(), casilla.isSelected());
		}
	}

	/** Devuelve el resultado al panel que abrió el diálogo (lo llama responder). */
	protected void comunicar(JPanelDFIncorporacionDatosFiscales idf, boolean aceptado) {
	}

	/** Devuelve el resultado al panel que abrió el diálogo, si aún no se le ha devuelto. */
	protected final void responder(boolean aceptado) {
		// miIdf is cleared after the first answer, so a later cancel or close does not report
		// again. A dialog built with a null panel never reports.
		if (miIdf != null) {
			comunicar(miIdf, aceptado);
			miIdf = null;
		}
	}

	@Override
	public void accionCancelar() {
		// Subclasses that override this (JDlgDFDomicilio) skip responder.
		responder(false);
	}

	/**
	 * Compone la pregunta en el contenedor: el texto arriba (textpane0) y una opción por fila debajo.
	 * @param columnas columnas que ocupa el texto
	 * @return el panel del texto
	 */
	public static JTextPane pregunta(Container c, int columnas, String texto, JComponent... opciones) {
		c.setLayout(new GridBagLayout());
		JTextPane jTPtextpane0 = new JTextPane();
		jTPtextpane0.setName("textpane0");
		jTPtextpane0.setEditable(false);
		jTPtextpane0.setFocusable(false);
		jTPtextpane0.setOpaque(false);
		jTPtextpane0.setText(texto);
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		// columnas widens only the text. Options always sit one per row in column 0.
		gbc.gridwidth = columnas;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(20, 20, 10, 20);
		c.add(jTPtextpane0, gbc);
		gbc.gridwidth = 1;
		for (int i = 0; i < opciones.length; i++) {
			gbc.gridy = i + 1;
			// Only the last option gets a bottom margin of 15; the others get 2. With no options,
			// only the text is shown.
			gbc.insets = new Insets(2, 40, i == opciones.length - 1 ? 15 : 2, 20);
			c.add(opciones[i], gbc);
		}
		return jTPtextpane0;
	}

	/** @return la opción, con ese nombre y sin fondo */
	public static <T extends AbstractButton> T opcion(T boton, String nombre) {
		boton.setName(nombre);
		boton.setOpaque(false);
		return boton;
	}

	/** Hace que las dos casillas se excluyan, como sus partidas del motor. */
	static void excluyentes(final JCheckBox casilla1, final JCheckBox casilla2) {
		// The listeners untick the other box only when one is ticked, so both may end up unticked.
		// Calls to setSelected in code also fire them.
		casilla1.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				if (casilla1.isSelected()) {
					casilla2.setSelected(false);
				}
			}
		});
		casilla2.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				if (casilla2.isSelected()) {
					casilla1.setSelected(false);
				}
			}
		});
	}
}
