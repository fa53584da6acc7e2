package com.selbezo.componentes;

import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.basic.ComboPopup;
import javax.swing.plaf.metal.MetalComboBoxUI;

/**
 * Aspecto de las listas desplegables de la aplicación: la lista se abre al menos tan ancha como
 * su texto más largo (con barra de desplazamiento horizontal si no cabe en la pantalla), de modo
 * que las descripciones largas se leen enteras.
 */
public class ScrollComboBoxUI extends MetalComboBoxUI {

	/**
	 * Static factory that Swing calls by reflection to get this UI for a combo box.
	 */
	public static ComponentUI createUI(JComponent c) {
		return new ScrollComboBoxUI();
	}

	@Override
	protected ComboPopup createPopup() {
		return new BasicComboPopup(comboBox) {
			private static final long serialVersionUID = 1L;

			@Override
			public void show(java.awt.Component invoker, int x, int y) {
				Dimension d = list.getPreferredSize();
				// Example: a combo 150 wide with a longest item of 400 gives 420. The popup is
				// never narrower than the combo.
				int ancho = Math.max(comboBox.getWidth(), d.width + 20);
				// With no graphics configuration, as when the combo is not on screen, the width is
				// not capped.
				int pantalla = comboBox.getGraphicsConfiguration() != null
						? comboBox.getGraphicsConfiguration().getBounds().width : ancho;
				ancho = Math.min(ancho, pantalla);
				scroller.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
				Dimension alto = scroller.getPreferredSize();
				setPopupSize(ancho, alto.height);
				super.show(invoker, x, y);
			}
		};
	}
}
