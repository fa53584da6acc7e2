package com.selbezo.irpf2010.df;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.aplicacion.Constantes;
import com.selbezo.componentes.AEATGestorConMotor;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.JDialogo;
import com.selbezo.componentes.JMensajesProperties;
import com.selbezo.motorreglas.Motor.IMotor;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextPane;

/**
 * Elección del miembro de la unidad familiar cuyos datos fiscales se van a incorporar a
 * continuación. Solo se pueden elegir los miembros con NIF (DF_TRATA_B1 a B4 habilitadas) que
 * aún tienen el traslado pendiente (DF_TRAS_x). Aceptar comunica el miembro elegido a
 * JDlgDFInicio (0 declarante, 1 cónyuge, 2 hijo 1, 3 hijo 2) y lanza la obtención de su fichero;
 * Cancelar termina la incorporación (10).
 */
public final class JDlgDFPTrataDeclarantes extends JDialogo implements AEATcontenedores {

	private static final long serialVersionUID = 1L;

	/** Valor de salida que da por terminada la incorporación de datos fiscales */
	private static final int FIN = 10;

	/**
	 * Index i is the same member in LETRAS, CLAVES_MIEMBRO, DF_TRATA_B(i+1) and the value passed
	 * to JDlgDFInicio. The arrays must keep this order and length 4.
	 */
	private static final String[] LETRAS = { "D", "C", "H1", "H2" };

	private static final String[] CLAVES_MIEMBRO = { "menu.declarante", "menu.conyuge", "menu.hijo1", "menu.hijo2" };

	private final IMotor miMotor = AEATGestorConMotor.dameMotorGeneral();

	private final JRadioButton[] jRBmiembros = new JRadioButton[4];

	private final ButtonGroup grupo = new ButtonGroup();

	private final FuncionesDF funcionesDF = new FuncionesDF();

	public JDlgDFPTrataDeclarantes() {
		super();
		setModal(true);
		setResizable(false);
		setTitle("Incorporación de datos fiscales");
		initComponents();
		AEATHerramientas.ponColorBkGround(getContentPane(), Constantes.getColorBK(), Constantes.getColorBkOscuro());
		setInitialFocus();
		setVisibleCalculadora(false);
		pack();
	}

	private void initComponents() {
		setName("@JDlgDFPTrataDeclarantes");
		getContentPane().setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();

		JTextPane jTPtextpane0 = new JTextPane();
		jTPtextpane0.setName("textpane0");
		jTPtextpane0.setEditable(false);
		jTPtextpane0.setFocusable(false);
		jTPtextpane0.setOpaque(false);
		jTPtextpane0.setText("Seleccione el miembro de la unidad familiar cuyos datos fiscales\n"
				+ "desea incorporar a continuación:");
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(20, 20, 10, 20);
		getContentPane().add(jTPtextpane0, gbc);

		for (int i = 0; i < jRBmiembros.length; i++) {
			jRBmiembros[i] = new JRadioButton();
			// El nombre es la partida que dice si el miembro tiene NIF para tratar
			jRBmiembros[i].setName("DF_TRATA_B" + (i + 1));
			jRBmiembros[i].setOpaque(false);
			grupo.add(jRBmiembros[i]);
			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = i + 1;
			gbc.anchor = GridBagConstraints.WEST;
			gbc.insets = new Insets(2, 40, 2, 20);
			getContentPane().add(jRBmiembros[i], gbc);
		}
		// The labels are set later, in setInitialFocus, from CLAVES_MIEMBRO and each member's NIF.
		funcionesDF.traducirDialogoDF(getClass().getName(), (JPanel) getContentPane());
	}

	/**
	 * @return true si el miembro tiene NIF y su traslado sigue pendiente
	 */
	private boolean pendiente(int miembro) {
		String letra = LETRAS[miembro];
		// A member is pending only if all three hold: its DF_TRATA_B entry is enabled, its NIF is
		// not blank, and DF_TRAS_x is "true" in any case.
		return miMotor.obtenerEstadoPartida("DF_TRATA_B" + (miembro + 1)) != IMotor.ESTADO_DESHABILITADA
				&& miMotor.obtenerPartidaString("DF_NIF_" + letra).trim().length() > 0
				&& "true".equalsIgnoreCase(miMotor.obtenerPartidaString("DF_TRAS_" + letra));
	}

	/**
	 * Rotula cada miembro con su NIF, habilita los pendientes y marca el primero de ellos.
	 */
	@Override
	public void setInitialFocus() {
		// Only the first pending member is selected. If none is pending, nothing is selected or
		// enabled, and accepting shows the warning.
		boolean marcado = false;
		for (int i = 0; i < jRBmiembros.length; i++) {
			String nif = miMotor.obtenerPartidaString("DF_NIF_" + LETRAS[i]);
			jRBmiembros[i].setText(Aplicacion.getmResource().getString(CLAVES_MIEMBRO[i])
					+ (nif.trim().length() > 0 ? "  (" + nif.trim() + ")" : ""));
			boolean habilitado = pendiente(i);
			jRBmiembros[i].setEnabled(habilitado);
			if (habilitado && !marcado) {
				jRBmiembros[i].setSelected(true);
				marcado = true;
			}
		}
	}

	/**
	 * @return el miembro elegido, o -1 si no hay ninguno
	 */
	public int dameMiembroElegido() {
		for (int i = 0; i < jRBmiembros.length; i++) {
			// A selection left on a member that a reload has disabled counts as no selection.
			if (jRBmiembros[i].isSelected() && jRBmiembros[i].isEnabled()) {
				return i;
			}
		}
		return -1;
	}

	/** Se ajusta a su contenido cada vez que se muestra. */
	@Override
	public void setVisible(boolean b) {
		// This dialog is not a JDlgDFPregunta, so it calls the same measuring step to avoid
		// question text broken word by word.
		if (b) {
			JDlgDFPregunta.ajustar(this);
		}
		super.setVisible(b);
	}

	@Override
	public boolean accionAceptar() {
		int miembro = dameMiembroElegido();
		// Returning false keeps the dialog open so the user can choose.
		if (miembro == -1) {
			new JMensajesProperties("Seleccione el miembro cuyos datos fiscales desea incorporar", true).muestraMensaje();
			return false;
		}
		JDlgDFInicio inicio = JDlgDFInicio.dameInstancia();
		inicio.setSalidaTrata(miembro);
		// Se oculta antes de seguir: la obtención y el traslado abren sus propios diálogos
		super.setVisible(false);
		inicio.lanzarObtencion();
		return true;
	}

	@Override
	public void accionCancelar() {
		// Cancelling always ends the incorporation, even if members are still pending.
		JDlgDFInicio.dameInstancia().setSalidaTrata(FIN);
	}

	@Override
	public boolean cargar() {
		// The engine is read again on each load, so members already transferred appear disabled.
		setInitialFocus();
		return true;
	}
}
