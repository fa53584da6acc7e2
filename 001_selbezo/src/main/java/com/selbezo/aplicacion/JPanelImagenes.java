package com.selbezo.aplicacion;

import com.selbezo.irpf2010.Irpf2010;

import java.awt.Color;
import java.awt.FlowLayout;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Índice de las páginas visibles de la declaración: un número por página, con la página que se
 * muestra remarcada.
 */
public class JPanelImagenes extends JPanel {

	private static final long serialVersionUID = 1L;

	private int remarcada = -1;

	/**
	 * @param frame ventana de la aplicación
	 */
	public JPanelImagenes(Irpf2010 frame) {
		super(new FlowLayout(FlowLayout.LEFT, 2, 2));
	}

	/**
	 * Remarca la página indicada de la lista de páginas visibles.
	 */
	public void remarcarImagen(int indice) {
		// The index is stored before rebuilding. An index outside the current list (such as -1)
		// leaves every number with the grey border.
		remarcada = indice;
		removeAll();
		// The strip is rebuilt from scratch on each call, so it always matches the current list of
		// visible pages.
		List<JPanel> paginas = Aplicacion.getmListaPanelesVisualizacion();
		for (int i = 0; i < paginas.size(); i++) {
			JLabel l = new JLabel(String.valueOf(i + 1));
			l.setToolTipText(paginas.get(i).getName());
			// Indices start at 0, while the labels show i + 1.
			l.setBorder(BorderFactory.createLineBorder(i == remarcada ? Color.RED : Color.GRAY, i == remarcada ? 2 : 1));
			add(l);
		}
		// Children were removed and added, so layout and painting must be redone.
		revalidate();
		repaint();
	}
}
