package com.selbezo.componentes;

import com.selbezo.aplicacion.Aplicacion;

import java.net.URL;

import javax.help.JHelpContentViewer;
import javax.help.plaf.basic.BasicContentViewerUI;
import javax.swing.JComponent;
import javax.swing.event.HyperlinkEvent;
import javax.swing.plaf.ComponentUI;

/**
 * Visor de contenidos de la ayuda que abre en el navegador los enlaces a páginas de internet; los
 * enlaces internos de la ayuda siguen abriéndose en el propio visor.
 */
public class ExternalLinkContentViewerUI extends BasicContentViewerUI {

	private static final long serialVersionUID = 1L;

	public ExternalLinkContentViewerUI(JHelpContentViewer visor) {
		super(visor);
	}

	/**
	 * Swing looks this static factory up by name; the component must be a JHelpContentViewer.
	 */
	public static ComponentUI createUI(JComponent c) {
		return new ExternalLinkContentViewerUI((JHelpContentViewer) c);
	}

	@Override
	public void hyperlinkUpdate(HyperlinkEvent e) {
		URL url = e.getURL();
		// Only clicks on http, https or mailto links leave the viewer; hover events and other
		// protocols take the default path.
		if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED && url != null
				&& (url.getProtocol().startsWith("http") || url.getProtocol().equals("mailto"))) {
			try {
				AEATBrowserLauncher.show(url.toExternalForm(), Aplicacion.getAeatCFG());
			} catch (Exception ex) {
				// A failure is only logged; the link is then not opened anywhere.
				AEATLogger.getLogger().error("No se pudo abrir " + url, ex);
			}
		} else {
			super.hyperlinkUpdate(e);
		}
	}
}
