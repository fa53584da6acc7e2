package com.selbezo.irpf2010;
import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.aplicacion.Constantes;
import com.selbezo.aplicacion.NodoArbol;
import com.selbezo.componentes.AEATGestorConMotor;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.Ao;
import com.selbezo.componentes.JMensajesProperties;
import com.selbezo.componentes.UltimoFoco;
import com.selbezo.irpf2010.gui.Dialogos.JAceptacionDatosPersonales;
import com.selbezo.irpf2010.gui.Dialogos.JDialogDescripcion;
import com.selbezo.irpf2010.gui.Dialogos.JDlgAcercade;
import com.selbezo.irpf2010.gui.Dialogos.JDlgConfProxy;
import com.selbezo.irpf2010.gui.JPanelIndiceDeclaraciones;
import com.selbezo.irpf2010.gui.JPanelIntroduccionHtml;
import com.selbezo.irpf2010.motor.CalculosRenta;
import com.selbezo.irpf2010.motor.DatosPersonales;
import com.selbezo.irpf2010.motor.Declarantes;
import com.selbezo.irpf2010.motor.FuncionesRenta;
import com.selbezo.irpf2010.motor.ValidacionesAnxB4;
import com.selbezo.versprog.gui.DialogoVersprog;
import com.selbezo.versprog.nogui.VersprogNoGui;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;
import javax.swing.text.JTextComponent;
import javax.swing.tree.TreePath;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

@SuppressWarnings("serial")
public class Irpf2010 extends Aplicacion implements ICambioListaDeclaracionesRecientes {
	/* Componentes de la clase. */

	private boolean mEstoyEnDatosPersonales = false;
	private JSplitPane splitPane2;
	private static int sstart, send;
	private JPanelIntroduccionHtml panelIntro;
	private JPanelIndiceDeclaraciones jpanelIndiceDeclaranciones;

	/**
	 * Checks for a newer program version, through a dialog when conDialogo is true and otherwise
	 * silently. ECR sessions whose entity type code is 16384 never check.
	 */
	public final void actualizaVer(boolean conDialogo) {

		if (isECR()
				&& getCoddef().getCodigoTipoEntidad() == 16384) {
			return;
		}

		// Starts at 1 so the loop runs at least once. Option 0 (Actualizar) ends the loop, 1 opens
		// the proxy settings and then asks again, and 2 returns. Closing the window yields -1,
		// which also asks again.
		int opcion = 1;
		if (conDialogo) {
			while (opcion != 0) {
				opcion = JOptionPane
						.showOptionDialog(
								this,
								"Actualización automática de versión",
								"Actualización automática de versión",
								JOptionPane.YES_NO_CANCEL_OPTION,
								JOptionPane.PLAIN_MESSAGE,
								new ImageIcon(Toolkit.getDefaultToolkit().createImage(
										getClass().getResource(DIRECTORIO_IMAGES + "iconaeat.gif"))),
								new Object[] { "Actualizar", "Configurar conexión", "Cancelar" },
								"Cancelar");
				if (opcion == 2)
					return;
				if (opcion == 1) {
					new JDlgConfProxy(this).mostrar();
				}
			}
		}

		// configuración del proxy según las entradas de configuración
		Properties props = System.getProperties();
		if (getAeatCFG().dameEntradaSinNull("Proxy https").equals("1")) {
			props.put("https.proxySet", "true");
			props.put("https.proxyHost", getAeatCFG().dameEntrada("Host Proxy https"));
			props.put("https.proxyPort", getAeatCFG().dameEntrada("Port Proxy https"));
		}
		if (getAeatCFG().dameEntradaSinNull("Proxy http").equals("1")) {
			props.put("http.proxySet", "true");
			props.put("http.proxyHost", getAeatCFG().dameEntrada("Host Proxy http"));
			props.put("http.proxyPort", getAeatCFG().dameEntrada("Port Proxy http"));
		}

		// The platform code is the prefix "ECR" or "100" plus W, M or L. Any OS name that starts
		// with neither "Windows" nor "Mac" counts as L, so a non-ECR session on macOS sends
		// "100M".
		String sistemaOperativo = System.getProperty("os.name");
		String cadenaSO = "";
		if (isECR()) {
			if (sistemaOperativo.startsWith("Windows")) {
				cadenaSO = "ECRW";
			} else if (sistemaOperativo.startsWith("Mac")) {
				cadenaSO = "ECRM";
			} else {
				cadenaSO = "ECRL";
			}
		} else {
			if (sistemaOperativo.startsWith("Windows")) {
				cadenaSO = "100W";
			} else if (sistemaOperativo.startsWith("Mac")) {
				cadenaSO = "100M";
			} else {
				cadenaSO = "100L";
			}
		}
		if (conDialogo) {
			DialogoVersprog dlg = null;
			dlg = new DialogoVersprog(this, cadenaSO, "" + Constantes.getEjercicio() + "",
					Constantes.getVersion());
			dlg.setVisible(true);
		} else {
			VersprogNoGui vNoGui = new VersprogNoGui(this, cadenaSO, "" + Constantes.getEjercicio()
					+ "", Constantes.getVersion(), "https://actualizaciones.example/sincertificados",
					new String[] {});
			vNoGui.siguiente();
		}
	}

	/**
	 * Returns null when the connection fails with an IOException, when parsing fails, or when the
	 * first child of the document is not "aos". It returns an empty list when there are no "ao"
	 * elements. Only the "Proxy http" entries are used to choose a proxy.
	 */
	private List<Ao> conectarYParsearAyudaOnlae(URL u) {
		List<Ao> respuesta = null;
		Proxy proxy = null;
		try {
			if (getAeatCFG().dameEntradaSinNull("Proxy http").equals("1")) {
				String host = getAeatCFG().dameEntrada("Host Proxy http");
				String puerto = getAeatCFG().dameEntrada("Port Proxy http");
				InetSocketAddress address = new InetSocketAddress(host, Integer.valueOf(puerto)
						.intValue());
				proxy = new Proxy(Proxy.Type.HTTP, address);
			}
			HttpURLConnection conn = null;
			if (proxy != null) {
				conn = (HttpURLConnection) u.openConnection(proxy);
			} else {
				conn = (HttpURLConnection) u.openConnection();
			}
			if (true) {
				conn.connect();
				BufferedInputStream bis = new BufferedInputStream(conn.getInputStream());
				try {
					DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
					// no se resuelven entidades ni DTD externos del XML descargado
					factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
					factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
					factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd",
							false);
					factory.setExpandEntityReferences(false);
					Document d = factory.newDocumentBuilder()
							.parse(bis);
					// Only the document's first child node is checked. If a comment or doctype
					// comes before the root element, the result is null.
					Node nodoPadre = d.getChildNodes().item(0);
					if (nodoPadre.getNodeName().equals("aos")) {
						respuesta = procesarNodoAos(nodoPadre);
					}
				} catch (ParserConfigurationException pce) {
					AEATLogger.getLogger().error(pce);
				} catch (SAXException sxe) {
					AEATLogger.getLogger().error(sxe);
				}
			}
		} catch (IOException ioe) {
			// puede pasar si el usuario no tiene conectividad
			AEATLogger.getLogger().info("conectar y parsear AO -->" + ioe);
		}
		return respuesta;
	}

	/**
	 * Only direct children named "ao" are read. Whitespace text and other elements are skipped.
	 */
	private List<Ao> procesarNodoAos(Node nodo) {
		List<Ao> respuesta = new ArrayList<Ao>();
		NodeList listaHijos = nodo.getChildNodes();
		for (int i = 0; i < listaHijos.getLength(); i++) {
			Node hijo = listaHijos.item(i);
			if (hijo.getNodeName().equals("ao")) {
				Ao ao = procesarNodoAo(hijo);
				if (ao != null) {
					respuesta.add(ao);
				} else {
					AEATLogger.getLogger().error("Error al procesar un nodo Aoe");
				}
			}
		}
		return respuesta;
	}

	/**
	 * Each field is taken only when the element's first child is a text node. An empty element, or
	 * one that starts with CDATA or a nested element, leaves the field unset. Unknown tags are
	 * ignored, and a repeated tag overwrites the earlier value.
	 */
	private Ao procesarNodoAo(Node nodo) {
		Ao ao = null;
		if (nodo.getNodeName().equals("ao")) {
			ao = new Ao();
			NodeList listaHijos = nodo.getChildNodes();
			for (int i = 0; i < listaHijos.getLength(); i++) {
				Node hijo = listaHijos.item(i);
				if (hijo.getFirstChild() != null) {
					String valor = hijo.getFirstChild().getNodeValue();
					if (hijo.getNodeName().equals("nv")) {
						if (hijo.getFirstChild().getNodeType() == Node.TEXT_NODE) {
							ao.setNombreVentana(valor);
						}
					} else if (hijo.getNodeName().equals("np")) {
						if (hijo.getFirstChild().getNodeType() == Node.TEXT_NODE) {
							ao.setNombrePanel(valor);
						}
					} else if (hijo.getNodeName().equals("tv")) {
						if (hijo.getFirstChild().getNodeType() == Node.TEXT_NODE) {
							ao.setTitVentana(valor);
						}
					} else if (hijo.getNodeName().equals("tp")) {
						if (hijo.getFirstChild().getNodeType() == Node.TEXT_NODE) {
							ao.setTitPanel(valor);
						}
					}
				}
			}
		}
		return ao;
	}

	public final void temasAyuda() {
		getmHb().showID(getmResourceAyuda().getString("manejodelprograma"),
				"javax.help.MainWindow", "IRPF " + Constantes.getEjercicio());
	}

	public final void acercaDe() {
		AEATHerramientas.visualizarDialogo(new JDlgAcercade(this, true, getmResource(),
				Constantes.getVersion(), Constantes.getREVISION()));
	}

	public final void descripcion() {
		Dimension pant = Toolkit.getDefaultToolkit().getScreenSize();
		JDialogDescripcion cd = new JDialogDescripcion(AEAT100j.getFrame(), true);
		cd.setTitle(getmResource().getString("menu.descripcion"));
		cd.setSize(360, 285);
		// This centres the dialog on the screen. On a 1280x800 screen the 360x285 dialog goes to
		// (460, 257).
		cd.setLocation((pant.width - cd.getSize().width) / 2,
				(pant.height - cd.getSize().height) / 2);
		cd.setVisible(true);
		cd.dispose();
	}

	public final void fuentesPorDefecto() {
		cambiarFuente(0);
	}

	/**
	 * inc is added to the stored size step: 1 enlarges, -1 shrinks and 0 reapplies the current
	 * step. The result is saved as "mTamFuente". The font size is tam + 2*step. For example, step
	 * 1 gives 14 pt with 18 px tree rows, and under the low-vision look and feel 24 pt with 28 px
	 * rows.
	 */
	public final void cambiarFuente(int inc) {
		if (inc == 1)
			getAccionDisminuirFuente().setEnabled(true);
		else if (inc == -1)
			getAccionAumentarFuente().setEnabled(true);

		int mt = 1;
		int tam = 12;
		int medrow = 16;
		int fr = 0;
		String laf = "";
		try {
			fr = Integer.parseInt(getAeatCFG().dameEntrada("mTamFuente"));
			laf = UIManager.getLookAndFeel().getClass().getName();
		} catch (Exception e) {
			// Without a readable stored step, screens up to 1024 px wide start at step 0 and wider
			// ones at step 1. laf stays empty in this case, so the low-vision sizes are not used
			// in this call.
			if (Toolkit.getDefaultToolkit().getScreenSize().width <= 1024)
				fr = 0;
			else
				fr = 1;
		}

		fr += inc;

		UIDefaults defs = UIManager.getLookAndFeelDefaults();

		// Tamaño mayor para el look and feel de baja visión
		if (laf.endsWith("LowVisionMetalLookAndFeel")) {
			tam = 22;
			medrow = 26;
		}

		// FontUIResource is needed so that updateComponentTreeUI replaces the fonts already
		// installed. A plain Font would be kept as a user setting. Labels and titled borders are
		// bold; everything else is plain.
		FontUIResource sans = new FontUIResource("Dialog", Font.BOLD, tam + fr * 2);
		FontUIResource sansb = new FontUIResource("Dialog", Font.PLAIN, tam + fr * 2);

		medrow += fr * 2;

		defs.put("Label.font", sans);
		defs.put("TitledBorder.font", sans);

		defs.put("ComboBox.font", sansb);
		defs.put("Button.font", sansb);
		defs.put("RadioButton.font", sansb);
		defs.put("CheckBox.font", sansb);
		defs.put("TextPane.font", sansb);
		defs.put("TextField.font", sansb);

		defs.put("Menu.font", sansb);
		defs.put("MenuBar.font", sansb);
		defs.put("Menu.acceleratorFont", sansb);
		defs.put("MenuItem.font", sansb);
		defs.put("MenuItem.acceleratorFont", sansb);

		defs.put("Table.font", sansb);

		defs.put("TextArea.font", sansb);
		defs.put("TableHeader.font", sansb);
		defs.put("Tree.font", sansb);
		defs.put("CheckBoxMenuItem.font", sansb);
		defs.put("CheckBoxMenuItem.acceleratorFont", sansb);
		defs.put("ToolTip.font", sansb);
		defs.put("ProgressBar.font", sansb);

		defs.put("Tree.rowHeight", medrow);

		defs.put("List.font", sansb);
		defs.put("TabbedPane.font", sansb);

		defs.put("Panel.font", sansb);

		// The defaults must all be in place before this call, or components keep their old fonts.
		SwingUtilities.updateComponentTreeUI(this);

		if (splitPane2 != null) {
			getSplitPane2().updateUI();

			// A divider at 0 is left collapsed. Otherwise it moves to the new height of the NIF
			// header.
			if (splitPane2.getDividerLocation() != 0) {
				splitPane2.setDividerLocation(dameAltoCabNIF());
			}

		}

		if (getmListaPanelesDatosPersonales() != null) {
			// These panels are refreshed separately, because updateComponentTreeUI only reaches
			// components currently inside this window.
			for (int x = 0; x < getmListaPanelesDatosPersonales().size(); x++) {
				SwingUtilities.updateComponentTreeUI(getmListaPanelesDatosPersonales().get(x));
			}
		}

		// The cached index and introduction panels are dropped, and whichever of them is in the
		// viewport is shown again at the new size.
		jpanelIndiceDeclaranciones = null;
		panelIntro = null;
		if (getmScroll().getViewport().getComponentCount() > 0)
			if (getmScroll().getViewport().getComponents()[0] instanceof JPanelIndiceDeclaraciones) {
				verPanelIndice();
			} else if (getmScroll().getViewport().getComponents()[0] instanceof JPanelIntroduccionHtml) {
				verIntro();
			}

		getAeatCFG().escribeEntrada("mTamFuente", "" + fr);
		actualizarVista(true);
	}

	private int dameAltoCabNIF() {
		int altura = 0;

		if (getmPanelcabnif() != null) {
			SwingUtilities.updateComponentTreeUI(getmPanelcabnif());
			altura = getmPanelcabnif().getPreferredSize().height;

			// The header gets 30 extra pixels when it is wider than the split pane.
			if (getmPanelcabnif().getPreferredSize().width > getSplitPane2().getWidth())
				altura += 30;
		}
		return altura;
	}

	/**
	 * Calcula la renta y guarda la declaración. Si se está en los datos personales y se pide su
	 * aceptación, pregunta antes al usuario.
	 */
	public final boolean guardar() {
		// Comprobamos si se han aceptado los datos personales
		boolean bDatosPersonalesHabilitados = false;
		String dpAceptados = AEATGestorConMotor.dameMotorGeneral().obtenerPartidaString(
				"DPACEPTADOS");
		// A missing value, or anything other than "true" in any letter case, means acceptance is
		// not required.
		if (dpAceptados != null && dpAceptados.equalsIgnoreCase("true"))
			bDatosPersonalesHabilitados = true;

		if (bDatosPersonalesHabilitados && mEstoyEnDatosPersonales) {
			if (JAceptacionDatosPersonales.pregunta(AEAT100j.getFrame()))
				setbPuedoSalirDeDatosPersonales(true);
			else
				setbPuedoSalirDeDatosPersonales(false);
		} else {
			// si no estoy en Datos personales o no se pide la aceptación de
			// datos personales salimos siempre del panel
			CalculosRenta.calculaRenta();
			String declaracion = ((org.w3c.dom.Document) getMotorReglas().getDatos())
					.getDocumentElement().toString();
			Declaraciones.actualizarDeclaracion(getmClaveDec(), declaracion, getmDescripcion());
			AEAT100j.getDeclaracionAbierta().setEstadoAlta(false);
			return false;
		}

		if (!isbPuedoSalirDeDatosPersonales()) {
			JMensajesProperties prop = new JMensajesProperties("APP010");
			prop.muestraMensaje();
			return false;
		} else {
			// The children's data and the personal data are moved into the declaration before
			// calculaRenta, so that the calculation and the saved XML include them.
			FuncionesRenta.copiaDPHijo(new Object[] { "_H1" });
			FuncionesRenta.copiaDPHijo(new Object[] { "_H2" });
			FuncionesRenta.copiaHijosPag2(new Object[] { "NOMH_H1" });
			FuncionesRenta.copiaHijosPag2(new Object[] { "NOMH_H2" });
			DatosPersonales.trasladarADeclaracion();
			ValidacionesAnxB4.comprobarMaternidadValencia();

			CalculosRenta.calculaRenta();
			String declaracion = ((org.w3c.dom.Document) getMotorReglas().getDatos())
					.getDocumentElement().toString();
			Declaraciones.actualizarDeclaracion(getmClaveDec(), declaracion, getmDescripcion());
			AEAT100j.getDeclaracionAbierta().setEstadoAlta(false);
			return true;
		}
	}

	public final void cortar() {
		try {

			// focoAntes must be a text component; any other component makes the cast fail, and the
			// action then does nothing.
			JTextComponent elem = (JTextComponent) UltimoFoco.focoAntes();

			getMenuEditar().getMenuComponent(2).setEnabled(true);

			getmPopup().getComponent(2).setEnabled(true);

			elem.requestFocus();
			// The selection is restored inside focusGained because requestFocus does not take
			// effect at once. The listener removes itself so that it acts on a single focus event.
			elem.addFocusListener(new FocusAdapter() {
				public void focusGained(FocusEvent e) {
					JTextComponent txt = (JTextComponent) e.getSource();

					txt.setSelectionStart(Aplicacion.getStart());
					txt.setSelectionEnd(Aplicacion.getEnd());

					txt.cut();

					txt.removeFocusListener(this);
				}
			});

		} catch (Exception ex) {
		}
	}

	public final void copiar() {
		try {

			JTextComponent elem = (JTextComponent) UltimoFoco.focoAntes();

			getMenuEditar().getMenuComponent(2).setEnabled(true);

			getmPopup().getComponent(2).setEnabled(true);

			elem.requestFocus();
			elem.addFocusListener(new FocusAdapter() {
				public void focusGained(FocusEvent e) {
					JTextComponent txt = (JTextComponent) e.getSource();

					txt.setSelectionStart(Aplicacion.getStart());
					txt.setSelectionEnd(Aplicacion.getEnd());

					txt.copy();

					txt.removeFocusListener(this);
				}
			});

		} catch (Exception ex) {
		}
	}

	public final void pegar() {
		try {

			JTextComponent elem = (JTextComponent) UltimoFoco.focoAntes();
			elem.requestFocus();

			elem.addFocusListener(new FocusAdapter() {
				public void focusGained(FocusEvent e) {
					JTextComponent txt = (JTextComponent) e.getSource();

					// A stored range is replaced only when send is greater than sstart. Otherwise
					// the text is pasted at the caret.
					if (send > sstart) {
						txt.setSelectionStart(Aplicacion.getStart());
						txt.setSelectionEnd(Aplicacion.getEnd());
					}

					txt.paste();

					txt.removeFocusListener(this);
				}
			});

		} catch (Exception ex) {
		}
	}

	public final void primero() {
		boolean bPanelVacio = false;
		int paneles = 0;

		paneles = getmListaPanelesVisualizacion().size();
		// With fewer than 3 display panels there is no navigation.
		if (paneles < 3)
			return;

		// El último panel es el vacío
		if (((JPanel) getmListaPanelesVisualizacion().get(paneles - 1)).getName()
				.equals(" @JPanelVacio")) {
			paneles--;
			getPanelBotones().getjButtonSiguiente().setIcon(
					new ImageIcon(getClass().getResource(DIRECTORIO_IMAGES + "play.png")));
			bPanelVacio = true;
		}

		getmPanelBotones().cambiarDialogo(0);

		getAccionPrimero().setEnabled(false);
		getAccionSiguiente().setEnabled(true);
		getAccionAnterior().setEnabled(false);
		getAccionUltimo().setEnabled(true);

		Component c = getmScroll().getViewport().getComponent(0);
		NodoArbol mNdoArbol = (NodoArbol) ((NodoArbol) getTop().getRoot()).getLastLeaf();
		while (mNdoArbol != null) {
			if (mNdoArbol.essubpanel)
				mNdoArbol = (NodoArbol) mNdoArbol.getParent();

			// The viewport component's name must contain "@", and the part after it is matched
			// against the panel names. The search runs backwards from the last leaf, and a
			// subpanel leaf stands for its parent.
			if (mNdoArbol.getMNomPanel() != null
					&& mNdoArbol.getMNomPanel().equals(c.getName().split("@")[1]))
				break;

			mNdoArbol = (NodoArbol) mNdoArbol.getPreviousLeaf();

		}

		// El último panel no está en el arbol pues es el vacío
		if (!bPanelVacio) {
			TreePath treePath;
			treePath = new TreePath(mNdoArbol.getPath());
			getmArbol().makeVisible(treePath);
			getmArbol().setSelectionRow(getmArbol().getRowForPath(treePath));
			getmArbol().scrollPathToVisible(treePath);
			actualizarEstadoBotones(0);
		}

	}

	public final void ultimo() {
		boolean bPanelVacio = false;
		int paneles = 0;

		paneles = getmListaPanelesVisualizacion().size();
		if (paneles < 3)
			return;

		// El último panel es el vacío
		if (((JPanel) getmListaPanelesVisualizacion().get(paneles - 1)).getName()
				.equals(" @JPanelVacio")) {
			paneles--;
			getPanelBotones().getjButtonSiguiente().setIcon(
					new ImageIcon(getClass().getResource(DIRECTORIO_IMAGES + "finish.png")));
			bPanelVacio = true;
		}

		// For example, 4 panels with the empty one last give paneles = 3: the view goes to index 2
		// and the button states are left unchanged.
		getmPanelBotones().cambiarDialogo(paneles - 1);
		if (paneles == 3)
			return;

		getAccionPrimero().setEnabled(true);
		getAccionAnterior().setEnabled(true);
		// When the empty panel exists, Siguiente and Ultimo stay enabled so the user can step onto
		// it.
		if (getmListaPanelesVisualizacion().size() > 3 && !bPanelVacio) {
			getAccionSiguiente().setEnabled(false);
			getAccionUltimo().setEnabled(false);
		} else {
			getAccionSiguiente().setEnabled(true);
			getAccionUltimo().setEnabled(true);
		}

		Component c = getmScroll().getViewport().getComponent(0);

		NodoArbol mNdoArbol = (NodoArbol) ((NodoArbol) getTop().getRoot()).getLastLeaf();
		while (mNdoArbol != null) {
			if (mNdoArbol.essubpanel)
				mNdoArbol = (NodoArbol) mNdoArbol.getParent();

			if (mNdoArbol.getMNomPanel() != null
					&& mNdoArbol.getMNomPanel().equals(c.getName().split("@")[1]))
				break;

			mNdoArbol = (NodoArbol) mNdoArbol.getPreviousLeaf();

		}

		// El último panel no está en el arbol pues es el vacío
		if (!bPanelVacio) {

			TreePath treePath;
			treePath = new TreePath(mNdoArbol.getPath());
			getmArbol().makeVisible(treePath);
			getmArbol().setSelectionRow(getmArbol().getRowForPath(treePath));
			getmArbol().scrollPathToVisible(treePath);

			actualizarEstadoBotones(paneles - 1);
		}

	}

	/* Métodos de los botones */

	public final void unidadf() {
		// Switches to the chosen declarant and reloads the visible container, which must be an
		// AEATcontenedores. The data is then stored with actualizarDatos, not with
		// actualizarDeclaracion as in guardar. The methods below repeat this for the other
		// declarants.
		FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
		((AEATcontenedores) getmScroll().getViewport().getComponent(0)).cargar();
		String declaracion = ((org.w3c.dom.Document) getMotorReglas().getDatos())
				.getDocumentElement().toString();
		Declaraciones.actualizarDatos(getmClaveDec(), declaracion, getmDescripcion());
	}

	public final void declarante() {
		FuncionesRenta.irDeclaracion(Declarantes.Declarante);
		((AEATcontenedores) getmScroll().getViewport().getComponent(0)).cargar();
		String declaracion = ((org.w3c.dom.Document) getMotorReglas().getDatos())
				.getDocumentElement().toString();
		Declaraciones.actualizarDatos(getmClaveDec(), declaracion, getmDescripcion());
	}

	public final void conyuge() {
		FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
		((AEATcontenedores) getmScroll().getViewport().getComponent(0)).cargar();
		String declaracion = ((org.w3c.dom.Document) getMotorReglas().getDatos())
				.getDocumentElement().toString();
		Declaraciones.actualizarDatos(getmClaveDec(), declaracion, getmDescripcion());
	}

	public final void hijo1() {
		FuncionesRenta.irDeclaracion(Declarantes.Hijo1);
		((AEATcontenedores) getmScroll().getViewport().getComponent(0)).cargar();
		String declaracion = ((org.w3c.dom.Document) getMotorReglas().getDatos())
				.getDocumentElement().toString();
		Declaraciones.actualizarDatos(getmClaveDec(), declaracion, getmDescripcion());
	}

}
