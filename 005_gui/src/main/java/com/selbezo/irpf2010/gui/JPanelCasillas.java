package com.selbezo.irpf2010.gui;

import com.selbezo.componentes.AEATDialogoFechas;
import com.selbezo.componentes.AEATGestorConMotor;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATLVIrpf;
import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.AEATmotorCtrlDocument;
import com.selbezo.componentes.AEATmotorListener;
import com.selbezo.componentes.JPanelRenta;
import com.selbezo.componentes.JTextPaneRaya;
import com.selbezo.componentes.JTituloPag;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * Página de la declaración hecha de casillas: el título (JTituloPag) en la fila 0, una o varias
 * cajas con borde titulado y, en la fila 100, la etiqueta ancla que empuja el contenido arriba.
 * <p>
 * Cada caja se rellena con filas <code>{texto, casilla, partida [, casilla, partida]...}</code>:
 * el texto en la columna 0 y, por cada pareja, el número de casilla recuadrado y el campo. El
 * nombre del campo es su partida, que es lo único que lo liga al motor. Un prefijo en la partida
 * elige el componente: <code>*</code> lanzador (AEATLVIrpf), <code>?</code> marca (JCheckBox),
 * <code>#</code> campo de texto ancho (NIF, nombres); sin prefijo, un campo de importe. Una pareja
 * con partida <code>null</code> es la cabecera de esa columna, una con partida vacía deja la celda
 * en blanco y una fila de solo texto es un subtítulo.
 * <p>
 * La página no calcula nada: enseña y edita partidas; el motor y las clases Calculos hacen las
 * cuentas. El ciclo de vida delega en mlComponentes como el resto de páginas.
 */
abstract class JPanelCasillas extends JPanelRenta implements AEATcontenedores {

	private static final long serialVersionUID = 1L;

	/** Tema de ayuda provisional de los campos que no tienen uno propio. */
	static final String AYUDA = "todo:incluirHTMLAyuda.htm";

	/** Lista que liga los campos con nombre de la página al motor. */
	protected AEATlistaComponentes mlComponentes = new AEATListaConMotor();

	/** Campos de la página por partida, en el orden en que se crearon. */
	private final Map<String, JComponent> campos = new LinkedHashMap<String, JComponent>();

	private JPanel caja;
	/**
	 * Starts at 1 because row 0 holds the title. The anchor is at row 100, so parts placed at row
	 * 100 or beyond would land at or below it.
	 */
	private int filaPagina = 1;
	private int filaCaja;
	/**
	 * Shared by text panes and labels so every generated name is unique within the page.
	 */
	private int numTexto;

	/**
	 * @param nombre descripción y clase separadas por '@', como lee la aplicación
	 * @param letra letra del apartado ("H.") o vacía
	 * @param titulo título de la página
	 * @param pagina página del modelo ("Página 11 (I)", "Anexo B")
	 */
	protected JPanelCasillas(String nombre, String letra, String titulo, String pagina) {
		super();
		setName(nombre);
		putClientProperty("tamx", "5");
		putClientProperty("tamy", "20");
		// The page is driven by its component list; JPanelCasillasRegistros swaps both flags to
		// hand control to its gestor.
		putClientProperty("gestorlistener", "false");
		putClientProperty("listalistener", "true");
		putClientProperty("titulopagina", "true");
		putClientProperty("indLabel", "0");
		putClientProperty("indText", "0");
		setLayout(new GridBagLayout());

		JTituloPag jPTituloPag = new JTituloPag(letra, titulo, pagina);
		jPTituloPag.setName("titulopag");
		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.gridx = 0;
		c.gridy = 0;
		c.weightx = 1;
		c.insets = new Insets(5, 25, 5, 25);
		add(jPTituloPag, c);

		JLabel jLBlabelAncla = new JLabel(" ");
		jLBlabelAncla.setName("labelAncla");
		jLBlabelAncla.setFocusable(false);
		GridBagConstraints cAncla = new GridBagConstraints();
		cAncla.gridwidth = GridBagConstraints.REMAINDER;
		cAncla.gridx = 0;
		// Row 100 with weighty 1 takes all spare vertical space, pushing the boxes up.
		cAncla.gridy = 100;
		cAncla.weighty = 1;
		cAncla.insets = new Insets(10, 0, 0, 0);
		add(jLBlabelAncla, cAncla);
	}

	/**
	 * Abre una caja nueva con borde titulado debajo de lo que ya hay; las filas siguientes van en
	 * ella.
	 */
	protected final JPanel caja(String titulo) {
		caja = new JPanel(new GridBagLayout());
		caja.setName("caja");
		caja.setBorder(new TitledBorder(titulo));
		// Rows are numbered again from 0 inside each new box.
		filaCaja = 0;
		parte(caja);
		return caja;
	}

	/** Coloca una parte ya hecha (un sub-panel de 005 o 004) en la siguiente fila de la página. */
	protected final void parte(JComponent parte) {
		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.gridx = 0;
		c.gridy = filaPagina++;
		c.weightx = 1;
		c.insets = new Insets(5, 25, 5, 25);
		add(parte, c);
	}

	/** Añade filas a la caja abierta (ver la descripción de la clase). */
	protected final void filas(String[]... filas) {
		for (String[] fila : filas) {
			int y = filaCaja++;
			JTextPaneRaya texto = new JTextPaneRaya();
			// A one-element row is formatted as a subtitle and a longer one as row text.
			texto.setFormato(0, fila.length == 1, fila.length > 1, false, false);
			texto.setName("textpane" + (numTexto++));
			texto.setText(fila[0]);
			texto.setEditable(false);
			texto.setFocusable(false);
			texto.setOpaque(false);
			GridBagConstraints ct = new GridBagConstraints();
			ct.anchor = GridBagConstraints.WEST;
			ct.fill = GridBagConstraints.HORIZONTAL;
			ct.gridx = 0;
			ct.gridy = y;
			ct.weightx = 1;
			// A subtitle spans the whole box and gets an 8-pixel gap above it.
			ct.gridwidth = fila.length > 1 ? 1 : GridBagConstraints.REMAINDER;
			ct.insets = new Insets(fila.length > 1 ? 1 : 8, 0, 1, 10);
			caja.add(texto, ct);
			// Pairs start at index 1, and an unpaired last element is ignored. For {"t", "700",
			// "DED1E", "701", "DED1A"}, i is 1 and 3, using columns 1 to 4.
			for (int i = 1; i + 1 < fila.length; i += 2) {
				int x = i;
				// An empty partida is tested before null. It leaves both cells blank but still
				// takes columns x and x+1, keeping later pairs aligned with their headers.
				if (fila[i + 1] != null && fila[i + 1].length() == 0) {
					continue;
				}
				if (fila[i + 1] == null) {
					JLabel cabecera = new JLabel(fila[i], SwingConstants.CENTER);
					cabecera.setName("labelcab" + (numTexto++));
					// A header spans the box-number column and the field column under it.
					caja.add(cabecera, celda(x, y, 2));
					continue;
				}
				// With no box number no framed label is drawn, but the field still goes in column
				// x+1.
				if (fila[i].length() > 0) {
					JLabel casilla = new JLabel(fila[i], SwingConstants.CENTER);
					casilla.setName("label" + (numTexto++));
					casilla.setFocusable(false);
					casilla.setBorder(new LineBorder(Color.black));
					GridBagConstraints cc = celda(x, y, 1);
					cc.anchor = GridBagConstraints.EAST;
					cc.insets = new Insets(1, 5, 1, 2);
					caja.add(casilla, cc);
				}
				// The tooltip and accessible name come from the row text, so both fields of a
				// two-pair row share them.
				caja.add(campo(fila[i + 1], fila[0]), celda(x + 1, y, 1));
			}
		}
	}

	private static GridBagConstraints celda(int x, int y, int ancho) {
		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.WEST;
		c.gridx = x;
		c.gridy = y;
		c.gridwidth = ancho;
		c.insets = new Insets(1, 0, 1, 0);
		return c;
	}

	/** Crea el componente de una partida según su prefijo y lo guarda para la ayuda. */
	private JComponent campo(String partida, String texto) {
		// partida is never empty here, because filas() skips empty ones first.
		char tipo = partida.charAt(0);
		// The stripped name is both the component name the motor binds and the key in campos. A
		// repeated partida replaces the earlier map entry while both components stay on the page.
		String nombre = "*?#".indexOf(tipo) >= 0 ? partida.substring(1) : partida;
		JComponent campo;
		if (tipo == '*') {
			AEATLVIrpf lv = new AEATLVIrpf(true);
			lv.setColumns(12);
			campo = lv;
		} else if (tipo == '?') {
			campo = new JCheckBox("");
		} else {
			// '#' fields are 16 columns wide, against 12 for amounts.
			campo = new JTextField("", tipo == '#' ? 16 : 12);
		}
		campo.setName(nombre);
		campo.setToolTipText(texto);
		campo.getAccessibleContext().setAccessibleName(texto);
		campo.getAccessibleContext().setAccessibleDescription(texto);
		campos.put(nombre, campo);
		return campo;
	}

	/**
	 * Cambia los campos de texto de las partidas dadas por casillas de fecha (AEATDialogoFechas),
	 * que guardan la fecha como dd/mm/aaaa, la forma que leen los cálculos. Se llama tras filas().
	 */
	protected final void fechas(String... partidas) {
		for (String partida : partidas) {
			// The partida is given without its prefix and must already have been created by
			// filas() on this page.
			JComponent texto = campos.get(partida);
			AEATDialogoFechas fecha = new AEATDialogoFechas();
			fecha.setColumns(10);
			fecha.setName(partida);
			fecha.setToolTipText(texto.getToolTipText());
			fecha.getAccessibleContext().setAccessibleName(texto.getAccessibleContext().getAccessibleName());
			Container caja = texto.getParent();
			// The replaced field's constraints are reused, so the date box takes exactly its cell.
			Object sitio = ((GridBagLayout) caja.getLayout()).getConstraints(texto);
			caja.remove(texto);
			caja.add(fecha, sitio);
			// The map now points at the date box, so trasEscribir() and the help setup act on it.
			campos.put(partida, fecha);
		}
	}

	/**
	 * Hace accion cada vez que el usuario deja una de las casillas dadas, pulsa Intro en ella o la
	 * marca, ya con lo escrito en el motor, y vuelve a cargar las páginas a la vista. Se llama tras
	 * registrar() (o registrarRegistros()).
	 */
	protected final void trasEscribir(final Runnable accion, String... partidas) {
		class Tras extends FocusAdapter implements ActionListener, Runnable {
			@Override
			public void focusLost(FocusEvent e) {
				// Deferred to a later event so the action runs after the value has been written to
				// the motor, as the method contract states.
				SwingUtilities.invokeLater(this);
			}

			public void actionPerformed(ActionEvent e) {
				SwingUtilities.invokeLater(this);
			}

			public void run() {
				// With no motor loaded, nothing runs and nothing is refreshed.
				if (AEATGestorConMotor.dameMotorGeneral() != null) {
					accion.run();
					AEATListaConMotor.refrescar();
				}
			}
		}
		Tras tras = new Tras();
		for (String partida : partidas) {
			JComponent casilla = campos.get(partida);
			if (casilla instanceof JTextField) {
				((JTextField) casilla).addActionListener(tras);
				casilla.addFocusListener(tras);
			} else if (casilla instanceof AbstractButton) {
				((AbstractButton) casilla).addActionListener(tras);
			} else {
				// Other components, such as date boxes and launchers, are watched through their
				// children's focus.
				for (Component c : casilla.getComponents()) {
					c.addFocusListener(tras);
				}
			}
		}
	}

	/** Campo de la página cuyo nombre es la partida dada, o null. */
	protected final JComponent campo(String partida) {
		return campos.get(partida);
	}

	/**
	 * Engancha la página al motor una vez construida: ayuda, documentos y oyentes del motor y, al
	 * final, la lista de componentes, para que vea todos los campos con nombre.
	 */
	protected final void registrar() {
		// Fixed size set before the motor hooks, the same as in registrarRegistros().
		setSize(783, 420);
		establecerAyuda();
		AEATmotorCtrlDocument.annadirDocument(this);
		AEATmotorListener.annadirListeners(this);
		// Called last, after all fields and parts exist, so the list picks up every named
		// component.
		mlComponentes.contenedor(this);
	}

	/**
	 * Pone el tema de ayuda en cada campo. Un fallo se registra y la página se abre sin ayuda.
	 */
	public void establecerAyuda() {
		try {
			// Every field gets the same AYUDA topic.
			for (Component c : campos.values()) {
				((JComponent) c).putClientProperty("HELPTOPIC", AYUDA);
			}
			AEATHerramientas.initHelp(this);
		} catch (RuntimeException ex) {
			AEATLogger.getLogger().fatal("Error controlado al establecer la ayuda", ex);
		}
	}

	@Override
	public void traducirPanel() {
		establecerAyuda();
	}

	@Override
	public boolean cargar() {
		boolean b = mlComponentes.cargar();
		// Refreshes the tieneDatos flag after every load.
		tieneContenido();
		return b;
	}

	@Override
	public void setInitialFocus() {
	}

	@Override
	public void restaurarValoresIniciales() {
	}

	@Override
	public void liberaRecursos() {
	}

	@Override
	public String raiz() {
		return mlComponentes.raiz();
	}

	@Override
	public boolean getError() {
		return mlComponentes.getError();
	}

	@Override
	public boolean tieneContenido() {
		setTieneDatos(mlComponentes.tieneContenido());
		return isTieneDatos();
	}
}
