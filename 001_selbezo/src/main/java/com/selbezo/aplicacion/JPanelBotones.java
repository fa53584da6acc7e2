package com.selbezo.aplicacion;

import com.selbezo.componentes.AEATAction;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.JPanelRenta;
import com.selbezo.irpf2010.AEAT100j;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.irpf2010.gui.Dialogos.JAceptacionDatosPersonales;
import com.selbezo.irpf2010.gui.JPanelVacio;
import com.selbezo.irpf2010.motor.Declarantes;
import com.selbezo.irpf2010.motor.FuncionesRenta;
import com.selbezo.motorreglas.Motor.IMotor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Barra inferior de la ventana: muestra u oculta los apartados, pasa a la página anterior o a la
 * siguiente de la lista de páginas visibles e indica "Página x de y". Al final de los datos
 * personales el botón siguiente pide su aceptación y da paso a las páginas económicas. También
 * muestra la página de selección de conceptos, con la que se eligen las páginas de la declaración.
 */
public class JPanelBotones extends JPanel {

	private static final long serialVersionUID = 1L;

	/** La próxima página que se muestre es la primera de la declaración abierta */
	private static boolean primera = true;

	private final Irpf2010 mFrame;

	private final JButton jButtonApartados = new JButton();
	private final JButton jButtonAnterior = new JButton();
	private final JButton jButtonSiguiente = new JButton();
	private final JLabel lbpagdepags = new JLabel("");

	private Action accionAnterior;
	private Action accionSiguiente;

	/** Página de la lista que se muestra */
	private int indiceActual = 0;

	public JPanelBotones(Irpf2010 frame) {
		mFrame = frame;
		setLayout(new BorderLayout());
		setBorder(BorderFactory.createEmptyBorder(2, 5, 2, 5));
		jButtonApartados.setAction(Aplicacion.getAccionMostrarApartados());
		jButtonAnterior.setAction(getAccionAnterior());
		jButtonSiguiente.setAction(getAccionSiguiente());
		jButtonSiguiente.setHorizontalTextPosition(JButton.LEFT);
		JPanel izquierda = new JPanel(new FlowLayout(FlowLayout.LEFT));
		izquierda.setOpaque(false);
		izquierda.add(jButtonApartados);
		JPanel derecha = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		derecha.setOpaque(false);
		derecha.add(jButtonAnterior);
		derecha.add(lbpagdepags);
		derecha.add(jButtonSiguiente);
		add(izquierda, BorderLayout.WEST);
		add(derecha, BorderLayout.EAST);
		// Buttons start disabled until habilitarBotones or activarBotones runs.
		desactivarBotones();
	}

	/**
	 * Indica que la próxima página mostrada es la primera de una declaración.
	 */
	public static void setPrimera(boolean esPrimera) {
		primera = esPrimera;
	}

	/**
	 * @return la ventana de la aplicación
	 */
	public Irpf2010 getMFrame() {
		return mFrame;
	}

	public Action getAccionAnterior() {
		if (accionAnterior == null) {
			accionAnterior = new AEATAction(texto("menu.anterior", "Anterior"), Aplicacion.DIRECTORIO_IMAGES + "back-2.png") {
				private static final long serialVersionUID = 1L;

				public void actionperformed(ActionEvent e) {
					jButtonAnteriorActionPerformed();
				}
			};
			accionAnterior.putValue(Action.SHORT_DESCRIPTION, texto("menu.anterior", "Anterior"));
		}
		return accionAnterior;
	}

	public Action getAccionSiguiente() {
		if (accionSiguiente == null) {
			accionSiguiente = new AEATAction(texto("menu.siguiente", "Siguiente"), Aplicacion.DIRECTORIO_IMAGES + "play.png") {
				private static final long serialVersionUID = 1L;

				public void actionperformed(ActionEvent e) {
					jButtonSiguienteActionPerformed(false);
				}
			};
			accionSiguiente.putValue(Action.SHORT_DESCRIPTION, texto("menu.siguiente", "Siguiente"));
		}
		return accionSiguiente;
	}

	public JButton getjButtonSiguiente() {
		return jButtonSiguiente;
	}

	public JLabel getLbpagdepags() {
		return lbpagdepags;
	}

	// ------------------------------------------------------------------------------------------
	// Estado de los botones
	// ------------------------------------------------------------------------------------------

	/**
	 * Muestra la barra con sus botones habilitados.
	 */
	public void activarBotones() {
		setVisible(true);
		jButtonApartados.setEnabled(true);
		getAccionAnterior().setEnabled(true);
		getAccionSiguiente().setEnabled(true);
	}

	/**
	 * Deshabilita los botones de la barra.
	 */
	public void desactivarBotones() {
		jButtonApartados.setEnabled(false);
		getAccionAnterior().setEnabled(false);
		getAccionSiguiente().setEnabled(false);
		lbpagdepags.setText("");
	}

	/**
	 * Oculta (o vuelve a mostrar) los botones de paso de página.
	 */
	public void ocultarBotones(boolean ocultar) {
		jButtonAnterior.setVisible(!ocultar);
		jButtonSiguiente.setVisible(!ocultar);
		lbpagdepags.setVisible(!ocultar);
		jButtonApartados.setVisible(!ocultar);
	}

	public void habilitarBotones(int indice) {
		habilitarBotones(indice, false);
	}

	/**
	 * Ajusta los botones y las acciones de navegación a la página indicada de la lista.
	 * @param alta true mientras se dan de alta los datos personales de una declaración nueva
	 */
	public void habilitarBotones(int indice, boolean alta) {
		List<JPanel> lista = Aplicacion.getmListaPanelesVisualizacion();
		int total = numeroPaginas();
		jButtonApartados.setEnabled(!alta);
		Aplicacion.getAccionMostrarApartados().setEnabled(!alta && Aplicacion.ismDecAbierta());
		boolean hayAnterior = indice > 0;
		// A JPanelVacio right after this page marks the end of the personal data. Siguiente then
		// stays enabled even past the counted pages. For example, with [A, B, Vacio] at index 1,
		// total is 2, but Siguiente is enabled and shows the finish icon.
		boolean finDatosPersonales = indice + 1 < lista.size() && esVacio(lista.get(indice + 1));
		boolean haySiguiente = indice + 1 < total || finDatosPersonales;
		if (total > 0) {
			try {
				// The index is clamped to the last entry. A failure here is only logged, so the
				// actions below are still updated.
				mFrame.actualizarEstadoBotones(Math.min(indice, lista.size() - 1));
			} catch (Exception e) {
				AEATLogger.getLogger().debug(e);
			}
		}
		getAccionAnterior().setEnabled(hayAnterior);
		getAccionSiguiente().setEnabled(haySiguiente);
		String icono = finDatosPersonales ? "finish.png" : "play.png";
		// The image must exist in the classpath. getResource returns null otherwise, and ImageIcon
		// does not accept a null URL.
		jButtonSiguiente.setIcon(new ImageIcon(getClass().getResource(Aplicacion.DIRECTORIO_IMAGES + icono)));
		// First page gets the start state and last page the final state. A middle page gets the
		// active state, and a page with neither neighbour gets the disabled state.
		if (!hayAnterior && haySiguiente) mFrame.estadosMenuBotonesInicio();
		else if (hayAnterior && !haySiguiente) mFrame.estadosMenuBotonesFinal();
		else if (hayAnterior) mFrame.estadosMenuBotonesActivos();
		else mFrame.estadosMenuBotonesDesactivados();
		actualizarEtiqueta();
	}

	/**
	 * @return el número de páginas de la lista sin contar la página vacía del final
	 */
	private int numeroPaginas() {
		List<JPanel> lista = Aplicacion.getmListaPanelesVisualizacion();
		int n = lista.size();
		// Only a trailing empty page is left out, so it never counts as "Página x de y".
		if (n > 0 && esVacio(lista.get(n - 1))) n--;
		return n;
	}

	private static boolean esVacio(JPanel panel) {
		return panel instanceof JPanelVacio;
	}

	private void actualizarEtiqueta() {
		int total = numeroPaginas();
		// The label is blank while the empty page or any index past the counted pages is shown.
		if (total == 0 || indiceActual >= total) {
			lbpagdepags.setText("");
		} else {
			lbpagdepags.setText(MessageFormat.format(texto("botones.pagdepags", "Página {0} de {1}"),
					String.valueOf(indiceActual + 1), String.valueOf(total)));
		}
	}

	/**
	 * Cambia el texto del botón de apartados.
	 */
	public void cambiarTexto(String texto) {
		Aplicacion.cambiaTextoApartados(texto);
	}

	/**
	 * Vuelve a poner los textos de la barra en el idioma actual.
	 */
	public void traducir() {
		getAccionAnterior().putValue(Action.NAME, texto("menu.anterior", "Anterior"));
		getAccionAnterior().putValue(Action.SHORT_DESCRIPTION, texto("menu.anterior", "Anterior"));
		getAccionSiguiente().putValue(Action.NAME, texto("menu.siguiente", "Siguiente"));
		getAccionSiguiente().putValue(Action.SHORT_DESCRIPTION, texto("menu.siguiente", "Siguiente"));
		cambiarTexto(texto(Aplicacion.ismArbolVisible() ? "menu.ocultar" : "menu.mostrar",
				Aplicacion.ismArbolVisible() ? "Ocultar apartados" : "Mostrar apartados"));
		actualizarEtiqueta();
	}

	// ------------------------------------------------------------------------------------------
	// Páginas
	// ------------------------------------------------------------------------------------------

	/**
	 * Muestra la página indicada de la lista de páginas visibles.
	 */
	public void cambiarDialogo(int indice) {
		List<JPanel> lista = Aplicacion.getmListaPanelesVisualizacion();
		// An index outside the list is ignored without changing indiceActual.
		if (indice < 0 || indice >= lista.size()) return;
		JPanel panel = lista.get(indice);
		indiceActual = indice;
		if (panel instanceof AEATcontenedores) {
			try {
				((AEATcontenedores) panel).cargar();
			} catch (Exception e) {
				// A page that fails to load is still shown.
				AEATLogger.getLogger().error("Error al cargar " + panel.getName(), e);
			}
		}
		Aplicacion.getmScroll().setViewportView(panel);
		Aplicacion.getmScroll().getVerticalScrollBar().setValue(0);
		String nombre = panel.getName();
		// Page names follow "title@Class". The part after '@' identifies the page for the title
		// and the NIF header.
		if (nombre != null && nombre.indexOf('@') >= 0 && !esVacio(panel)) {
			String clase = nombre.substring(nombre.indexOf('@') + 1);
			Irpf2010.setNombrePanelActual(clase);
			try {
				AEAT100j.ponerTitulo(panel);
				if (Aplicacion.ismDecAbierta()) mFrame.ocultarCabNif(clase);
			} catch (Exception e) {
				AEATLogger.getLogger().debug(e);
			}
		}
		// Focus is only searched on the first page shown after setPrimera(true).
		if (primera) {
			primera = false;
			buscaPrimerCampoActivo(panel);
		}
		actualizarEtiqueta();
		Aplicacion.getmScroll().revalidate();
		Aplicacion.getmScroll().repaint();
	}

	/**
	 * @return la posición en la lista de la página que se muestra
	 */
	private int paginaActual() {
		List<JPanel> lista = Aplicacion.getmListaPanelesVisualizacion();
		// The page is taken from the viewport because it may have been set without cambiarDialogo.
		// If the viewport holds something not in the list, such as the concepts page, the last
		// known index is kept.
		if (Aplicacion.getmScroll().getViewport().getComponentCount() > 0) {
			int i = lista.indexOf(Aplicacion.getmScroll().getViewport().getComponent(0));
			if (i >= 0) indiceActual = i;
		}
		return indiceActual;
	}

	private void jButtonAnteriorActionPerformed() {
		int i = paginaActual();
		if (i > 0) {
			cambiarDialogo(i - 1);
			habilitarBotones(i - 1);
			buscaPrimerCampoActivo(Aplicacion.getmListaPanelesVisualizacion().get(i - 1));
		}
	}

	/**
	 * Pasa a la página siguiente. En la última página de datos personales (o desde la pestaña de
	 * datos personales) pide antes su aceptación; si se aceptan y no se viene de la pestaña, se
	 * pasa a las páginas económicas.
	 * @param desdePestanna true si se llama desde la aceptación de la pestaña de datos personales
	 */
	public void jButtonSiguienteActionPerformed(boolean desdePestanna) {
		List<JPanel> lista = Aplicacion.getmListaPanelesVisualizacion();
		int i = paginaActual();
		// Coming from the tab always asks for acceptance, whatever page is shown.
		boolean finDatosPersonales = desdePestanna || (i + 1 < lista.size() && esVacio(lista.get(i + 1)));
		if (finDatosPersonales) {
			boolean aceptados = JAceptacionDatosPersonales.pregunta(mFrame);
			// The answer is stored even when it is a rejection, so leaving the personal data stays
			// blocked.
			mFrame.setbPuedoSalirDeDatosPersonales(aceptados);
			if (aceptados && !desdePestanna) {
				mFrame.botonTabAceptar();
				mFrame.cambiarEstadosDeAcciones(3);
				AEAT100j.getDeclaracionAbierta().setEstadoAlta(false);
			}
			// The list never advances here. After acceptance, the economic pages come from
			// botonTabAceptar and the state change.
			return;
		}
		// Stops at the last counted page, so the empty page is never reached from this button.
		if (i + 1 < numeroPaginas()) {
			cambiarDialogo(i + 1);
			habilitarBotones(i + 1);
			buscaPrimerCampoActivo(lista.get(i + 1));
		}
	}

	/**
	 * Vuelve a preparar las páginas para el miembro de la unidad familiar elegido (tras cambiarlo
	 * en la cabecera) y muestra de nuevo la página actual si sigue en la lista.
	 * @param recargar true para volver a cargar la página mostrada desde el motor
	 */
	public void jButtonAceptarActionPerformed(boolean recargar) {
		List<JPanel> lista = Aplicacion.getmListaPanelesVisualizacion();
		// The shown page is remembered before the list is rebuilt, with its index clamped to the
		// list.
		JPanel actual = lista.isEmpty() ? null : lista.get(Math.min(paginaActual(), lista.size() - 1));
		// Drops every economic page and keeps personal data and the empty page. The economic pages
		// visible to the current member are then appended in the order of getmListaPaneles.
		lista.removeAll(new ArrayList<JPanel>(Aplicacion.getmListaPaneles()));
		annadePanelesEconomicos();
		int i = actual == null ? -1 : lista.indexOf(actual);
		// If the previous page is not visible for the new member, the first economic page is shown
		// instead.
		if (i < 0) {
			i = cambiaPanelesDeclarantes();
		} else if (recargar) {
			cambiarDialogo(i);
		}
		if (i >= 0) habilitarBotones(i);
	}

	/**
	 * Añade a la lista de páginas visibles las páginas económicas que se muestran al miembro
	 * actual de la unidad familiar.
	 */
	public void annadePanelesEconomicos() {
		Declarantes miembro = null;
		try {
			miembro = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().debug(e);
		}
		List<JPanel> lista = Aplicacion.getmListaPanelesVisualizacion();
		for (JPanel p : Aplicacion.getmListaPaneles()) {
			JPanelRenta pagina = (JPanelRenta) p;
			// Needs both the general flag and the member flag. contains prevents duplicates on
			// repeated calls.
			if (pagina.isEsVisible() && visiblePara(pagina, miembro) && !lista.contains(pagina)) {
				lista.add(pagina);
			}
		}
	}

	private static boolean visiblePara(JPanelRenta pagina, Declarantes miembro) {
		// If cualDeclaracion fails or returns null, no member filter applies.
		if (miembro == null) return true;
		switch (miembro) {
		case Conyuge: return pagina.isEsVisibleConyu();
		case Hijo1: return pagina.isEsVisibleHijo1();
		case Hijo2: return pagina.isEsVisibleHijo2();
		case UnidadFamiliar: return pagina.isEsVisibleConju();
		default: return pagina.isEsVisibleDecla();
		}
	}

	/**
	 * Muestra la primera página económica de la lista (o la primera página si no hay ninguna).
	 * @return la posición de la página mostrada, o -1 si la lista está vacía
	 */
	public int cambiaPanelesDeclarantes() {
		List<JPanel> lista = Aplicacion.getmListaPanelesVisualizacion();
		if (lista.isEmpty()) return -1;
		int indice = 0;
		// The first economic page found. If there is none, index 0, the first page of the list.
		for (int i = 0; i < lista.size(); i++) {
			if (Aplicacion.getmListaPaneles().contains(lista.get(i))) {
				indice = i;
				break;
			}
		}
		cambiarDialogo(indice);
		buscaPrimerCampoActivo(lista.get(indice));
		return indice;
	}

	/**
	 * Pone el foco en el primer campo habilitado de la página.
	 */
	public void buscaPrimerCampoActivo(Component pagina) {
		final Component campo = primerCampo(pagina);
		if (campo != null) {
			// Deferred so focus is requested after the viewport change has been processed.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					campo.requestFocusInWindow();
				}
			});
		}
	}

	private static Component primerCampo(Component c) {
		// A hidden or disabled container skips its whole subtree. The search is depth-first in
		// component order.
		if (!c.isVisible() || !c.isEnabled()) return null;
		if ((c instanceof JTextComponent && ((JTextComponent) c).isEditable() && c.isFocusable())
				|| c instanceof JComboBox || c instanceof JCheckBox) {
			return c;
		}
		if (c instanceof Container) {
			for (Component h : ((Container) c).getComponents()) {
				Component r = primerCampo(h);
				if (r != null) return r;
			}
		}
		return null;
	}

	// ------------------------------------------------------------------------------------------
	// Selección de conceptos
	// ------------------------------------------------------------------------------------------

	/**
	 * Muestra la página de selección de conceptos: una casilla por cada partida que decide qué
	 * páginas económicas tiene la declaración. Al aceptar se guardan en el motor, se rehacen la
	 * lista de páginas y el árbol y se muestra la primera página económica; al cancelar se vuelve
	 * a la página anterior.
	 * @param modo Irpf2010.NEWSELCONCEPTOS en una declaración nueva, OLDSELCONCEPTOS en otra
	 */
	public void seleccionarConceptos(final int modo) {
		final IMotor motor = Aplicacion.getMotorReglas();
		if (motor == null) return;
		final Map<String, JCheckBox> casillas = new LinkedHashMap<>();
		JPanel conceptos = new JPanel(new GridBagLayout());
		conceptos.setName(texto("menu.selconceptos", "Selección de conceptos") + "@JPanelSelConceptos");
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(2, 10, 2, 10);
		JLabel titulo = new JLabel(texto("menu.selconceptos", "Selección de conceptos"));
		conceptos.add(titulo, gbc);
		for (JPanel p : Aplicacion.getmListaPaneles()) {
			String cb = ((JPanelRenta) p).getCbVariable();
			// Only the partida before '#' counts. For example, "X#2" gives "X". Pages sharing a
			// partida get a single checkbox, and SIEMPRE partidas never get one.
			String partida = cb.indexOf('#') >= 0 ? cb.substring(0, cb.indexOf('#')) : cb;
			if (partida.length() == 0 || partida.startsWith("SIEMPRE") || casillas.containsKey(partida)) continue;
			// With no '@' in the name, indexOf gives -1, so max yields 0 and an empty label. The
			// empty label then falls back to the partida.
			String nombre = p.getName() == null ? partida : p.getName().substring(0, Math.max(0, p.getName().indexOf('@')));
			JCheckBox casilla = new JCheckBox(nombre.trim().length() > 0 ? nombre : partida);
			casilla.setName(partida);
			casilla.setOpaque(false);
			// marcada si su página está en la declaración: la partida no vale false (Irpf2010.elegirPanelesDatEconomicos)
			String valor = motor.obtenerPartidaString(partida);
			casilla.setSelected(valor != null && !valor.equals("false"));
			casillas.put(partida, casilla);
			conceptos.add(casilla, gbc);
		}
		JButton aceptar = new JButton(texto("boton.aceptar", "Aceptar"));
		JButton cancelar = new JButton(texto("boton.cancelar", "Cancelar"));
		JPanel botones = new JPanel(new FlowLayout(FlowLayout.LEFT));
		botones.setOpaque(false);
		botones.add(aceptar);
		// A new declaration offers no cancel, so a selection must be accepted.
		if (modo != Irpf2010.NEWSELCONCEPTOS) botones.add(cancelar);
		gbc.weighty = 1.0;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		conceptos.add(botones, gbc);
		conceptos.setBackground(Constantes.getColorBK());
		// Captured before the concepts page replaces the view, so cancel can return to it.
		final String paginaAnterior = Irpf2010.getNombrePanelActual();
		aceptar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				for (Map.Entry<String, JCheckBox> c : casillas.entrySet()) {
					String valor = String.valueOf(c.getValue().isSelected());
					// Only changed partidas are sent to the motor.
					if (!valor.equalsIgnoreCase(motor.obtenerPartidaString(c.getKey()))) {
						motor.partidaModificada(c.getKey(), valor);
					}
				}
				ocultarBotones(false);
				FuncionesRenta.refrescarEstadosSelConceptos();
				int i = cambiaPanelesDeclarantes();
				// An empty list gives -1, which is clamped to 0.
				habilitarBotones(Math.max(i, 0));
			}
		});
		cancelar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ocultarBotones(false);
				int i = mFrame.elegirPanelVisualizar(paginaAnterior);
				if (i >= 0) habilitarBotones(i);
			}
		});
		// Navigation stays hidden while the concepts page is shown. Both accept and cancel show it
		// again.
		ocultarBotones(true);
		Aplicacion.getmScroll().setViewportView(conceptos);
		mFrame.ocultarCabNif("JPanelSelConceptos");
	}

	private static String texto(String clave, String defecto) {
		// Any failure reading the resource, such as a missing key, returns the default text.
		try {
			return Aplicacion.getmResource().getString(clave);
		} catch (Exception e) {
			return defecto;
		}
	}
}
