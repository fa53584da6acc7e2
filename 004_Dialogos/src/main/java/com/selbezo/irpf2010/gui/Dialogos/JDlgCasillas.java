package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.componentes.AEATControlCuenta;
import com.selbezo.componentes.AEATDialogoFechas;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.JDialogo;
import com.selbezo.componentes.JTextPaneRaya;
import com.selbezo.componentes.Lanzable;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Ventana de casillas que abre un lanzador, en la forma más sencilla de sus hermanas de 004: el
 * texto de cada fila en la columna 0 y, a su derecha, los campos, cuyo nombre es la partida que
 * editan. Un prefijo en la partida elige el campo: <code>?</code> una marca o clave de una cifra,
 * <code>#</code> un texto ancho (NIF, IBAN), <code>%</code> una fecha, <code>$</code> una cuenta
 * bancaria (AEATControlCuenta); sin prefijo, un importe.
 * Una fila sin partidas es un subtítulo; la cabecera pone textos sobre las columnas de campos.
 * Con sufijo, los campos toman el del lanzador (IMP1 + M22AFS).
 */
abstract class JDlgCasillas extends JDialogo implements AEATcontenedores, Lanzable {

	private static final long serialVersionUID = 1L;

	protected AEATlistaComponentes mlComponentes = new AEATListaConMotor();

	/**
	 * Grid row for the next header or row. cabecera() and filas() both advance it, so rows appear
	 * in call order.
	 */
	private int fila;

	/**
	 * Keeps the names textpane0, textpane1 and so on unique across the whole dialog.
	 */
	private int numTexto;

	protected JDlgCasillas(String nombre, String titulo) {
		super();
		setName(nombre);
		setTitle(titulo);
		JPanel panel = (JPanel) getContentPane();
		panel.putClientProperty("tamx", "2");
		panel.putClientProperty("tamy", "2");
		panel.putClientProperty("gestorlistener", "false");
		panel.putClientProperty("listalistener", "true");
		panel.putClientProperty("titulopagina", "false");
		panel.putClientProperty("indLabel", "0");
		panel.putClientProperty("indText", "2");
		panel.setLayout(new GridBagLayout());
	}

	/** Textos sobre las columnas de campos (la columna 0 queda en blanco). */
	protected final void cabecera(String... textos) {
		for (int i = 0; i < textos.length; i++) {
			poner(texto(textos[i]), i + 1, GridBagConstraints.CENTER);
		}
		fila++;
	}

	/** Filas {texto, partida...}: el texto y, a su derecha, un campo por partida. */
	protected final void filas(String[][] filas) {
		for (String[] f : filas) {
			poner(texto(f[0]), 0, GridBagConstraints.WEST);
			for (int i = 1; i < f.length; i++) {
				poner(campo(f[i], f[0]), i, GridBagConstraints.WEST);
			}
			fila++;
		}
	}

	/** Añade a los campos el sufijo del lanzador, si lo llevan, y ajusta la ventana a su contenido. */
	protected final void terminar(boolean conSufijo) {
		if (conSufijo) {
			AEATHerramientas.annadirSufijo((JPanel) getContentPane(), getsSufijo());
		}
		constructor();
		pack();
	}

	private JTextPaneRaya texto(String t) {
		JTextPaneRaya texto = new JTextPaneRaya();
		texto.setFormato(0, false, false);
		texto.setName("textpane" + numTexto++);
		texto.setText(t);
		texto.setEditable(false);
		texto.setFocusable(false);
		texto.setOpaque(false);
		return texto;
	}

	/**
	 * partida must not be empty, since charAt(0) is read. One prefix character is stripped from
	 * the name: "%F11" edits F11. Text widths are 2 columns for "?", 23 for "#" and 12 for an
	 * amount.
	 */
	private JComponent campo(String partida, String descripcion) {
		JComponent campo;
		String nombre = partida;
		if (partida.startsWith("%")) {
			campo = new AEATDialogoFechas();
		} else if (partida.startsWith("$")) {
			campo = new AEATControlCuenta();
		} else {
			JTextField texto = new JTextField("");
			texto.setColumns(partida.startsWith("?") ? 2 : partida.startsWith("#") ? 23 : 12);
			campo = texto;
		}
		if ("%?#$".indexOf(partida.charAt(0)) >= 0) {
			nombre = partida.substring(1);
		}
		campo.setName(nombre);
		campo.setToolTipText(descripcion);
		campo.getAccessibleContext().setAccessibleName(descripcion);
		campo.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
		return campo;
	}

	private void poner(JComponent c, int x, int anclaje) {
		GridBagConstraints g = new GridBagConstraints();
		g.anchor = anclaje;
		g.gridx = x;
		g.gridy = fila;
		g.insets = new Insets(3, 10, 3, 10);
		getContentPane().add(c, g);
	}

	/**
	 * The tieneContenido() result is discarded. Only the load result is returned.
	 */
	public boolean cargar() {
		boolean b = mlComponentes.cargar();
		tieneContenido();
		return b;
	}

	public void setInitialFocus() {
	}

	public String raiz() {
		return mlComponentes.raiz();
	}

	public boolean getError() {
		return mlComponentes.getError();
	}

	public boolean tieneContenido() {
		return mlComponentes.tieneContenido();
	}

	/**
	 * Cancelling puts back the values the fields had when the dialog opened.
	 */
	public void accionCancelar() {
		restaurarValoresIniciales();
	}

	public void accionCalculadora() {
	}

	public void accionConsulta() {
	}

	public String devolucion() {
		return null;
	}

	public void setParametro(String clave, Object valor) {
	}
}
