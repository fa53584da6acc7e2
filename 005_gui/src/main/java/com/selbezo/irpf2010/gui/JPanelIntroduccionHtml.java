package com.selbezo.irpf2010.gui;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.aplicacion.Constantes;
import com.selbezo.componentes.AEATBrowserLauncher;
import com.selbezo.componentes.AEATLogger;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.Scrollable;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * Página de introducción que se muestra sin declaración abierta: el documento HTML de la
 * introducción de la aplicación. Sus enlaces se abren en el navegador.
 */
public class JPanelIntroduccionHtml extends JPanel implements Scrollable {

	private static final long serialVersionUID = 1L;

	/** Documento de la introducción */
	private static final String INTRO = "/com/selbezo/irpf2010/recursos/intro.html";

	private final JEditorPane jEPIntro = new JEditorPane();

	public JPanelIntroduccionHtml() {
		super(new BorderLayout());
		setName(titulo() + "@JPanelIntroduccionHtml");
		jEPIntro.setName("intro");
		jEPIntro.setEditable(false);
		jEPIntro.setContentType("text/html");
		// Only ACTIVATED events open the browser. Hover enter and exit events are ignored, and so
		// are links that the editor could not turn into a URL (getURL is null).
		jEPIntro.addHyperlinkListener(new HyperlinkListener() {
			public void hyperlinkUpdate(HyperlinkEvent e) {
				if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED && e.getURL() != null) {
					try {
						AEATBrowserLauncher.show(e.getURL().toExternalForm(), Aplicacion.getAeatCFG());
					} catch (Exception ex) {
						AEATLogger.getLogger().error("No se pudo abrir " + e.getURL(), ex);
					}
				}
			}
		});
		cargarDocumento();
		add(jEPIntro, BorderLayout.CENTER);
		// Runs after the pane is built, because it also sets the pane's background.
		ponerColores();
	}

	private void cargarDocumento() {
		// getResource returns null when the document is not on the classpath. The pane then stays
		// empty and the constructor does not fail.
		URL url = getClass().getResource(INTRO);
		try {
			if (url != null) jEPIntro.setPage(url);
		} catch (Exception e) {
			AEATLogger.getLogger().error("No se pudo mostrar la introducción " + INTRO, e);
		}
	}

	/**
	 * Falls back to an empty title when the resource bundle or the key is unavailable, so the
	 * constructor and traducirEspecial never throw here.
	 */
	private static String titulo() {
		try {
			return Aplicacion.getmResource().getString("intro.titulo");
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Pone el fondo de la aplicación en la introducción.
	 */
	public void ponerColores() {
		setBackground(Constantes.getColorBK());
		jEPIntro.setBackground(Constantes.getColorBK());
	}

	/**
	 * Vuelve a poner el título en el idioma actual.
	 */
	public void traducirEspecial() {
		setName(titulo() + "@JPanelIntroduccionHtml");
	}

	/**
	 * Deja el foco en el documento, para recorrer sus enlaces con el teclado.
	 */
	public void setInitialFocus() {
		jEPIntro.requestFocusInWindow();
	}

	// La introducción se ajusta al ancho de la ventana y sólo se desplaza en vertical.

	public Dimension getPreferredScrollableViewportSize() {
		return getPreferredSize();
	}

	public int getScrollableUnitIncrement(Rectangle visible, int orientacion, int direccion) {
		// One arrow step scrolls 16 pixels. A page step scrolls one visible height.
		return 16;
	}

	public int getScrollableBlockIncrement(Rectangle visible, int orientacion, int direccion) {
		return visible.height;
	}

	public boolean getScrollableTracksViewportWidth() {
		return true;
	}

	public boolean getScrollableTracksViewportHeight() {
		// Fills the viewport height only while the viewport is taller than the document. Otherwise
		// the preferred height is kept and the view scrolls vertically.
		return getParent() != null && getParent().getHeight() > getPreferredSize().height;
	}
}
