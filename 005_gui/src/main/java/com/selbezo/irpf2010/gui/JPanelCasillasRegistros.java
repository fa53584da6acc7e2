package com.selbezo.irpf2010.gui;

import com.selbezo.Configuracion.RegEntrada;
import com.selbezo.componentes.AEATGestorConMotor;
import com.selbezo.componentes.AEATLVIrpf;
import com.selbezo.componentes.AEATcontgestor;
import com.selbezo.componentes.AEATgestorComponentes;
import com.selbezo.componentes.AEATmotorCtrlDocument;
import com.selbezo.componentes.AEATmotorListener;
import com.selbezo.componentes.JAEATToolBar;
import com.selbezo.componentes.JMensajesProperties;
import com.selbezo.motorreglas.Motor.IMotor;

import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridBagLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Página de casillas que edita los registros de una tabla del motor ("INMUEBLES/DATO", ...), como
 * JPanelFREParFiscales: la barra JAEATToolBar encima de las cajas mueve, añade y borra registros, y
 * todos los campos con nombre de la página se ligan al gestor de esa tabla, que los carga del
 * registro actual. Tras cada movimiento se vuelve a cargar la página.
 */
abstract class JPanelCasillasRegistros extends JPanelCasillas implements AEATcontgestor {

	private static final long serialVersionUID = 1L;

	/** Gestor de los registros de la tabla de la página. */
	protected final AEATgestorComponentes mgComponentes;

	private final int maximo;

	private final JAEATToolBar toolBar;

	/**
	 * @param tabla ruta de la tabla del motor, "TABLA/DATO"
	 * @param maximo número máximo de registros
	 * @param titRegistro nombre de un registro en la barra ("Inmueble", "Actividad")
	 */
	protected JPanelCasillasRegistros(String nombre, String letra, String titulo, String pagina,
			String tabla, int maximo, String titRegistro) {
		super(nombre, letra, titulo, pagina);
		// Swaps the flags set by the superclass, so the gestor, not the component list, drives the
		// page.
		putClientProperty("gestorlistener", "true");
		putClientProperty("listalistener", "false");
		mgComponentes = new AEATGestorConMotor(tabla);
		this.maximo = maximo;
		toolBar = new JAEATToolBar(titRegistro, this, mgComponentes);
		JPanel barra = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		barra.setName("barra");
		barra.setOpaque(false);
		barra.add(toolBar.getToolBar());
		// The constructor runs before the subclass opens its boxes, so the bar always takes the
		// first row under the title.
		parte(barra);
	}

	/**
	 * Engancha la página al motor por medio del gestor de la tabla, una vez creados todos los
	 * campos (en lugar de registrar()).
	 */
	protected final void registrarRegistros() {
		setSize(783, 420);
		establecerAyuda();
		AEATmotorCtrlDocument.annadirDocument(this);
		AEATmotorListener.annadirListeners(this);
		mgComponentes.contenedor(this);
		// The limit is set after the gestor has taken the container.
		mgComponentes.setMaximo(maximo);
	}

	/**
	 * Cambia una casilla lanzadora de la página (o de una de sus partes) por otra igual que, antes
	 * de abrir su ventana, hace antes.run(): colocar el registro de la subtabla que edita la
	 * ventana. Se llama antes de registrarRegistros().
	 */
	protected static void antesDeLanzar(JComponent casilla, final Runnable antes) {
		AEATLVIrpf lv = new AEATLVIrpf(true) {
			private static final long serialVersionUID = 1L;

			@Override
			public void lanzar() {
				// The subtable record is placed only when the launcher is enabled; super.lanzar()
				// is called either way.
				if (isEnabled()) {
					antes.run();
				}
				super.lanzar();
			}
		};
		lv.setColumns(12);
		lv.setName(casilla.getName());
		lv.setToolTipText(casilla.getToolTipText());
		lv.getAccessibleContext().setAccessibleName(casilla.getAccessibleContext().getAccessibleName());
		// The new launcher is not in the page's field map, so establecerAyuda() never reaches it
		// and its help topic is set here.
		lv.putClientProperty("HELPTOPIC", AYUDA);
		Container caja = casilla.getParent();
		// It takes over the replaced launcher's exact cell, name and tooltip.
		Object sitio = ((GridBagLayout) caja.getLayout()).getConstraints(casilla);
		caja.remove(casilla);
		caja.add(lv, sitio);
	}

	/**
	 * Pares {casilla, copia} de partidas del registro con dos nombres: la casilla lleva el de la
	 * ventana del registro (FNACDLG), que leen reglas y validaciones, y lo que queda en ella se
	 * copia al de la relación (FNAC), que leen los cálculos y el traslado a la declaración; a una
	 * copia lógica (BFALLH) va si la casilla tiene algo que no sea una marca quitada. La copia se
	 * hace cuando ya se ha escrito la casilla en el motor. Se llama tras registrarRegistros().
	 */
	protected final void copiarA(String[][] pares) {
		for (final String[] par : pares) {
			trasEscribir(new Runnable() {
				public void run() {
					IMotor m = AEATGestorConMotor.dameMotorGeneral();
					String v = m.obtenerPartidaString(par[0]);
					RegEntrada re = m.obtenerCaracteristicasPartida(par[1]);
					// For a logical copy any non-blank value other than "false" becomes "true";
					// for example "X" gives "true", and blank or "false" gives "false".
					if (v != null && re != null && "Logico".equals(re.getTipoDato())) {
						v = String.valueOf(v.trim().length() > 0 && !"false".equals(v.trim()));
					}
					// Writes only when the value differs, so an unchanged casilla does not mark
					// the copy as modified.
					if (v != null && !v.equals(m.obtenerPartidaString(par[1]))) {
						m.partidaModificada(par[1], v);
					}
				}
			}, par[0]);
		}
	}

	/**
	 * Cálculos de la sección tras borrar un registro, para que los totales de la página dejen de
	 * contarlo. Por defecto ninguno.
	 */
	protected void recalcular() {
	}

	@Override
	public boolean cargar() {
		boolean resultado = mgComponentes.cargar();
		toolBar.contadorRegistros.setText(toolBar.getTextoContadorRegistros());
		tieneContenido();
		return resultado;
	}

	@Override
	public String raiz() {
		return mgComponentes.raiz();
	}

	@Override
	public boolean getError() {
		return mgComponentes.getError();
	}

	@Override
	public boolean tieneContenido() {
		setTieneDatos(mgComponentes.tieneContenido());
		return isTieneDatos();
	}

	public boolean retroceder() {
		int actual = mgComponentes.retroceder();
		cargar();
		// -1 means there was no move; the page is reloaded anyway.
		return actual != -1;
	}

	public boolean avanzar() {
		int actual = mgComponentes.avanzar();
		cargar();
		return actual != -1;
	}

	public boolean primera() {
		int actual = mgComponentes.primera();
		cargar();
		return actual != -1;
	}

	public boolean ultima() {
		int actual = mgComponentes.ultima();
		cargar();
		return actual != -1;
	}

	public boolean irA(int registro) {
		boolean resultado = mgComponentes.irA(registro);
		cargar();
		return resultado;
	}

	/** Añade un registro si cabe y se coloca en él. */
	public void nueva() {
		// At the maximum the record is not added, but the page is still reloaded.
		if (mgComponentes.hay(1)) {
			mgComponentes.nueva();
		}
		cargar();
	}

	/**
	 * Borra el registro actual si la página está a la vista y el usuario lo confirma (100R163),
	 * y rehace los cálculos de la sección.
	 */
	public boolean borrar() {
		boolean resultado = false;
		// If the page is not on screen, nothing is deleted and false is returned.
		if (getRootPane() != null && new JMensajesProperties("100R163").muestraMensaje() == 0) {
			resultado = mgComponentes.borrar();
			// Recalculates before reloading, so the reload shows totals without the deleted
			// record.
			recalcular();
			cargar();
		}
		return resultado;
	}

	public int cambiaBotones() {
		return mgComponentes.cuantas();
	}
}
