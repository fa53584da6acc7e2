package com.selbezo.aplicacion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selbezo.componentes.AEATConfiguracion;
import com.selbezo.componentes.JMensajesProperties;
import com.selbezo.componentes.JPanelRenta;
import com.selbezo.irpf2010.AEAT100j;
import com.selbezo.irpf2010.Declaraciones;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.irpf2010.df.DFPrueba;

import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

/**
 * Herramientas, Selección de conceptos: cada casilla empieza marcada si su página está en la
 * declaración, y Aceptar sin cambiar nada deja las mismas páginas, con las de datos personales.
 */
class SeleccionConceptosTest {

	@Test
	void aceptarSinCambiosConservaLasPaginas() throws Exception {
		Aplicacion.setmResource(ResourceBundle.getBundle("com/selbezo/irpf2010/recursos/recursos"));
		Aplicacion.setmResourceAyuda(ResourceBundle.getBundle("com/selbezo/irpf2010/recursos/ayuda"));
		JMensajesProperties.setMensajes(ResourceBundle.getBundle("com/selbezo/irpf2010/recursos/mensajes"));
		Aplicacion.setAeatCFG(new AEATConfiguracion("Irpf.cfg"));
		// nanoTime gives each run its own key, so the new declaration does not share a key with
		// one from an earlier run.
		String clave = "SELC" + System.nanoTime();
		Aplicacion.setmClaveDec(clave);
		AEAT100j.setDeclaracionAbierta(Declaraciones.nuevaDeclaracion(clave));
		final Irpf2010 ventana = DFPrueba.enSwing(() -> new Irpf2010());
		// The frame is set once the window exists and before the engine is created.
		AEAT100j.setFrame(ventana);
		DFPrueba.motorNuevo();
		final JPanelRenta trabajo = DFPrueba.enSwing(() -> {
			// las de datos personales, en la ventana de la que cuelga la barra de botones
			Aplicacion.getmPanelBotones().getMFrame().cargarPanelesDatPersonales(false, null);
			// Economic pages load after the personal ones, so the personal pages come first in the
			// list.
			ventana.cargarPanelesDatEconomicos(false);
			ventana.elegirPanelesDatEconomicos(new NodoArbol("modelo"));
			JPanelRenta t = null;
			for (JPanel p : Aplicacion.getmListaPaneles()) {
				// The CBRT page is kept to check its visibility before and after Aceptar.
				if (((JPanelRenta) p).getCbVariable().equals("CBRT")) t = (JPanelRenta) p;
			}
			Aplicacion.getmPanelBotones().seleccionarConceptos(Irpf2010.OLDSELCONCEPTOS);
			return t;
		});
		assertTrue(trabajo.isEsVisible());
		JPanel conceptos = (JPanel) Aplicacion.getmScroll().getViewport().getView();
		// The checkbox is named after the page's variable and starts checked because that page is
		// in the declaration.
		assertTrue(((JCheckBox) DFPrueba.buscar(conceptos, "CBRT")).isSelected());
		DFPrueba.enSwing(() -> {
			// The first JButton found in the panel is taken as Aceptar.
			DFPrueba.buscar(conceptos, JButton.class).doClick();
			return null;
		});
		assertTrue(trabajo.isEsVisible());
		// como tras aceptar los datos personales, sus páginas siguen delante de las económicas
		assertEquals(Aplicacion.getmPanelBotones().getMFrame().getmListaPanelesDatosPersonales().get(0),
				Aplicacion.getmListaPanelesVisualizacion().get(0));
	}
}
