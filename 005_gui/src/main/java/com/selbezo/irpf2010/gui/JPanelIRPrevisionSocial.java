package com.selbezo.irpf2010.gui;

import com.selbezo.componentes.AEATGestorConMotor;
import com.selbezo.componentes.AEATLVIrpf;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.AEATcontgestor;
import com.selbezo.componentes.AEATgestorComponentes;
import com.selbezo.componentes.JAEATToolBar;
import com.selbezo.componentes.JMensajesProperties;
import com.selbezo.irpf2010.motor.CalculosA;
import com.selbezo.irpf2010.motor.CalculosI;
import com.selbezo.irpf2010.motor.CalculosRenta;
import com.selbezo.irpf2010.motor.Declarantes;
import com.selbezo.irpf2010.motor.FuncionesRenta;
import com.selbezo.irpf2010.motor.Validaciones;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * Apartado I: reducciones por aportaciones a sistemas de previsión social. Régimen general del
 * primer partícipe (índice 0) y, con JPanelIRPrevisionSocial_C, del segundo (índice 1); los
 * lanzadores RGEA abren JDlgPlPenGen2. Aportaciones a favor del cónyuge (CalculosI) y la lista de
 * personas con discapacidad (tabla IRDISCAPACIDAD/DATO), cuyo lanzador IPPMINIF abre JDlgPlPenMin
 * sobre el registro en curso.
 */
public final class JPanelIRPrevisionSocial extends JPanelCasillas {

	private static final long serialVersionUID = 1L;

	/**
	 * Kept as fields so that cargar and tieneContenido can reach the parts after they have been
	 * added with parte.
	 */
	private final JPanelIRPrevisionSocial_C jPanelC;
	private final Discapacitados discapacitados;

	public JPanelIRPrevisionSocial() {
		super("Reducciones por aportaciones y contribuciones a sistemas de previsión social@JPanelIRPrevisionSocial",
				"I.", "Reducciones de la base imponible", "Página 11 (II)");
		caja("Régimen general: aportaciones y contribuciones a sistemas de previsión social");
		filas(new String[][] {
			{"Contribuyente con derecho a reducción", "480", "#TIT0"},
			{"Importes con derecho a reducción ([481] + [482])", "", "RSUMAD0"},
			{"Excesos pendientes de reducir de aportaciones y contribuciones de 2005 a 2009", "481", "*RGEA0"},
			{"Aportaciones y contribuciones del ejercicio 2010", "482", "*RGAP0"}});
		// The calls to caja, filas and parte run in the order the parts are built, so this part
		// goes between the first participant's rows and the applicable reduction.
		jPanelC = new JPanelIRPrevisionSocial_C();
		parte(jPanelC);
		caja("Reducción aplicable");
		filas(new String[][] {
			{"Reducción aplicable por aportaciones y contribuciones a sistemas de previsión social", "500", "T500"},
			{"Aportaciones a sistemas de previsión social de los que sea partícipe el cónyuge: contribuyente", "", "#TITCY"},
			{"Reducción por aportaciones a sistemas de previsión social del cónyuge", "505", "T505"}});
		discapacitados = new Discapacitados();
		parte(discapacitados);
		caja("Sistemas de previsión social constituidos a favor de personas con discapacidad");
		filas(new String[][] {
			{"Reducción aplicable por aportaciones a sistemas de previsión social a favor de personas con discapacidad", "530", "T530"}});
		registrar();
	}

	/** Carga también las partes que tienen lista propia, como hace la página G2 con las suyas. */
	@Override
	public boolean cargar() {
		// Both parts load before super.cargar, and the page returns only the result of its own
		// load.
		jPanelC.cargar();
		discapacitados.cargar();
		return super.cargar();
	}

	@Override
	public boolean tieneContenido() {
		// The page has data when its own fields or the disability gestor report content, and the
		// flag is stored before it is returned.
		boolean b = super.tieneContenido() || discapacitados.tieneContenido();
		setTieneDatos(b);
		return b;
	}

	@Override
	public void setInitialFocus() {
		// Focus goes to the NIF launcher of the current disability record, not to the page's first
		// field.
		discapacitados.setInitialFocus();
	}

	/**
	 * Registros de la tabla IRDISCAPACIDAD/DATO: uno por persona con discapacidad. La barra
	 * JAEATToolBar mueve el registro en curso; el lanzador IPPMINIF abre JDlgPlPenMin sobre él y
	 * los importes los escribe CalculosI.
	 */
	private static final class Discapacitados extends JPanel implements AEATcontgestor {

		private static final long serialVersionUID = 1L;
		private static final String TABLA = "IRDISCAPACIDAD/DATO";
		/**
		 * Passed to the gestor as its maximum number of records.
		 */
		private static final int MAXIMO = 10;

		private final AEATgestorComponentes mgComponentes = new AEATGestorConMotor(TABLA);
		private final AEATLVIrpf lvIPPMINIF = new AEATLVIrpf(true);
		/**
		 * Not final: it stays null when building the toolbar throws, and cargar checks for that.
		 */
		private JAEATToolBar toolBar;

		Discapacitados() {
			super(new GridBagLayout());
			setName("@JPanelIRPrevisionSocialDiscapacitados");
			putClientProperty("gestorlistener", "true");
			putClientProperty("listalistener", "false");
			setBorder(new TitledBorder("Aportaciones a sistemas de previsión social a favor de personas con discapacidad"));
			// A toolbar failure is logged and construction goes on, so the five fields are still
			// built and bound.
			try {
				toolBar = new JAEATToolBar("Persona con discapacidad", this, mgComponentes);
				GridBagConstraints c = new GridBagConstraints();
				// Spans both columns, the label column and the field column that fila uses.
				c.gridwidth = 2;
				c.anchor = GridBagConstraints.WEST;
				c.insets = new Insets(5, 0, 10, 0);
				add(toolBar.getToolBar(), c);
			} catch (Exception ex) {
				AEATLogger.getLogger().fatal(ex);
			}
			lvIPPMINIF.setColumns(12);
			// Field rows start at 1 because the toolbar was added first, above them.
			fila(1, "Contribuyente con derecho a reducción", new JTextField("", 16), "TIT2");
			fila(2, "NIF de la persona con discapacidad partícipe o mutualista", lvIPPMINIF, "IPPMINIF");
			fila(3, "Excesos de 2005 a 2009 pendientes de reducir", new JTextField("", 12), "IPPMIEX");
			fila(4, "Aportaciones del propio discapacitado y contribuciones del promotor", new JTextField("", 12), "IPPMIPA");
			fila(5, "Aportaciones de parientes a favor del discapacitado", new JTextField("", 12), "IPPMIMI");
			// Runs after all five fields have been added and given their names (TIT2, IPPMINIF,
			// IPPMIEX, IPPMIPA, IPPMIMI).
			mgComponentes.contenedor(this);
			mgComponentes.setMaximo(MAXIMO);
		}

		/**
		 * Puts the label in column 0, which takes the spare width, and the field in column 1. The
		 * partida becomes the field's name, the label text is reused as tooltip and accessible
		 * name, and every field gets the help topic AYUDA.
		 */
		private void fila(int y, String texto, JComponent campo, String partida) {
			GridBagConstraints c = new GridBagConstraints();
			c.gridx = 0;
			c.gridy = y;
			c.weightx = 1;
			c.anchor = GridBagConstraints.WEST;
			add(new JLabel(texto), c);
			campo.setName(partida);
			campo.setToolTipText(texto);
			campo.getAccessibleContext().setAccessibleName(texto);
			campo.putClientProperty("HELPTOPIC", AYUDA);
			c = new GridBagConstraints();
			c.gridx = 1;
			c.gridy = y;
			c.anchor = GridBagConstraints.WEST;
			add(campo, c);
		}

		public boolean cargar() {
			// Loads the current record through the gestor, then refreshes the toolbar's record
			// counter, for example after a move or a delete.
			boolean b = mgComponentes.cargar();
			if (toolBar != null) {
				toolBar.contadorRegistros.setText(toolBar.getTextoContadorRegistros());
			}
			return b;
		}

		public void setInitialFocus() {
			lvIPPMINIF.requestFocus();
		}

		public void restaurarValoresIniciales() {
		}

		public void liberaRecursos() {
		}

		public String raiz() {
			return mgComponentes.raiz();
		}

		public boolean getError() {
			return mgComponentes.getError();
		}

		public boolean tieneContenido() {
			return mgComponentes.tieneContenido();
		}

		public boolean retroceder() {
			// Each navigation method moves the gestor, reloads the fields and returns false when
			// the gestor answers -1.
			int i = mgComponentes.retroceder();
			cargar();
			return i != -1;
		}

		public boolean avanzar() {
			int i = mgComponentes.avanzar();
			cargar();
			return i != -1;
		}

		/**
		 * Borra el registro en curso (y su pareja de la conjunta) tras confirmarlo, y rehace las
		 * reducciones y la liquidación como hace JDlgPlPenMin al vaciar un registro.
		 */
		public boolean borrar() {
			// Returns false without deleting when the panel is not in a root pane or when the
			// confirmation returns any option other than 0.
			if (getRootPane() == null || new JMensajesProperties("100R163").muestraMensaje() != 0) {
				return false;
			}
			Declarantes declarante = null;
			// If the declaration cannot be determined, declarante stays null and is still passed
			// to the deletion and to irDeclaracion.
			try {
				declarante = FuncionesRenta.cualDeclaracion();
			} catch (Exception ex) {
				AEATLogger.getLogger().fatal(ex);
			}
			// Order matters: delete (with its twin in the joint return), recompute the CalculosI
			// reductions, run CalculosA with "false", recompute the liquidation, go back to the
			// declarant's declaration, and reload last.
			Validaciones.borrarBorrandoEnConjunta(declarante, "INDICE_I", TABLA);
			CalculosI.calculaIAporPrevSocialRegMin("true");
			CalculosA.calculosA("false");
			CalculosRenta.calculaLiquidacion();
			FuncionesRenta.irDeclaracion(declarante);
			cargar();
			return true;
		}

		/** Los registros se crean en la declaración de cada contribuyente, no en la conjunta. */
		public void nueva() {
			Declarantes declarante = null;
			try {
				declarante = FuncionesRenta.cualDeclaracion();
			} catch (Exception ex) {
				AEATLogger.getLogger().fatal(ex);
			}
			// Adds a record only outside UnidadFamiliar and when hay(1) is true; in every case it
			// reloads and focuses the NIF field.
			if (!Declarantes.UnidadFamiliar.equals(declarante) && mgComponentes.hay(1)) {
				mgComponentes.nueva();
			}
			cargar();
			setInitialFocus();
		}

		public int cambiaBotones() {
			// The record count from the gestor is what the toolbar receives.
			return mgComponentes.cuantas();
		}

		public boolean irA(int registro) {
			boolean b = mgComponentes.irA(registro);
			cargar();
			return b;
		}

		public boolean primera() {
			int i = mgComponentes.primera();
			cargar();
			return i != -1;
		}

		public boolean ultima() {
			int i = mgComponentes.ultima();
			cargar();
			return i != -1;
		}
	}
}
