package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.JDialogo;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.irpf2010.motor.CalculosRenta;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.JPanel;

/**
 * Ventana que aloja un panel de lista de registros (JDlgTrabajo, JDlgB1Elementos...). Al abrirse
 * el panel toma su copia del motor (setInitialFocus); Aceptar la da por buena y Cancelar la
 * restaura. Mientras está a la vista es el gestor actual de la aplicación, que la recarga cuando
 * el motor cambia (Irpf2010.refrescarContenedores).
 */
public final class JDlgGestor extends JDialogo {

	private static final long serialVersionUID = 1L;

	private final JPanel mPanel;

	public JDlgGestor(Frame padre, JPanel panel) {
		super(padre, true);
		mPanel = panel;
		String nombre = panel.getName();
		// The title is the panel name up to its first '@'; a null name gives an empty title, and
		// so does a name that starts with '@'. For example, "DIALOGOB3ELEMENTOS@2" becomes
		// "DIALOGOB3ELEMENTOS".
		String titulo = nombre == null ? "" : nombre.indexOf('@') >= 0 ? nombre.substring(0, nombre.indexOf('@')) : nombre;
		// If the resource lookup fails for any reason, the name itself stays as the title.
		try {
			// un nombre de recurso (DIALOGOB3ELEMENTOS) se ve con su texto
			titulo = Aplicacion.getmResource().getString(titulo);
		} catch (Exception e) {
			// el nombre ya es el texto
		}
		setTitle(titulo);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(panel, BorderLayout.CENTER);
		setVisibleCalculadora(false);
		constructor();
		pack();
	}

	/** @return el panel de lista alojado */
	public JPanel getmPanel() {
		return mPanel;
	}

	private AEATcontenedores contenedor() {
		return mPanel instanceof AEATcontenedores ? (AEATcontenedores) mPanel : null;
	}

	/**
	 * Aceptar: los registros de la lista son datos de los apartados (los pagadores de JDlgTrabajo
	 * dan el apartado A), así que se vuelve a calcular la renta con la liquidación.
	 */
	@Override
	public boolean accionAceptar() {
		CalculosRenta.calculaRenta();
		return true;
	}

	/** Vuelve a cargar el panel desde el motor. */
	@Override
	public boolean cargar() {
		// A panel that is not an AEATcontenedores has nothing to load, so loading counts as done.
		return contenedor() == null || contenedor().cargar();
	}

	/** El panel toma su copia del motor y pone el foco en su primer campo. */
	@Override
	public void dameValoresIniciales() {
		if (contenedor() != null) {
			contenedor().setInitialFocus();
		}
	}

	@Override
	public void restaurarValoresIniciales() {
		if (contenedor() != null) {
			contenedor().restaurarValoresIniciales();
		}
	}

	@Override
	public void liberaRecursos() {
		if (contenedor() != null) {
			contenedor().liberaRecursos();
		}
	}

	/** Muestra la ventana, modal, hasta que se acepta o se cancela. */
	public void mostrar() {
		// The panel takes its initial copy before it loads, so Cancel can restore the values from
		// before the window opened.
		dameValoresIniciales();
		cargar();
		AEATHerramientas.centrarVentana(this);
		// The finally block releases the panel's resources even if showing the window throws.
		try {
			setVisible(true);
		} finally {
			liberaRecursos();
		}
	}

	@Override
	public void setVisible(boolean b) {
		if (b) {
			Irpf2010.setjGestorActual(this);
		} else if (Irpf2010.getjGestorActual() == this) {
			Irpf2010.setjGestorActual(null);
		}
		super.setVisible(b);
		// For a modal dialog, super.setVisible(true) returns only once the dialog is closed, so it
		// stops being the current manager here unless another window already replaced it.
		if (b && isModal() && Irpf2010.getjGestorActual() == this) {
			Irpf2010.setjGestorActual(null);
		}
	}
}
