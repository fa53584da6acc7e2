/*
 * Lets the user choose the browser that opens web pages and stores the choice in the
 * configuration. The constructor reads both entries, preselects a radio button from them and lays
 * out the fields. Only the Accept button calls guardar(), which writes both entries and saves the
 * configuration, while Cancel or closing the window just hides the modal dialog. An empty program
 * entry stands for the system browser, and every label falls back to a fixed Spanish text when its
 * resource key cannot be read.
 */
package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATConfiguracion;

import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Elección del navegador con que se abren las páginas de internet: el del sistema o un programa
 * con sus argumentos (%URL% es la dirección). Se guarda en las entradas AEATWEB.navegador.programa
 * y AEATWEB.navegador.args de la configuración.
 */
public class JDlgSeleccionaNavegador extends JDialog {

	private static final long serialVersionUID = 1L;

	/**
	 * Configuration keys, also used as the names of the two text fields.
	 */
	static final String PROGRAMA = "AEATWEB.navegador.programa";
	static final String ARGUMENTOS = "AEATWEB.navegador.args";

	private final AEATConfiguracion configuracion;
	private final JRadioButton jRBSistema = new JRadioButton();
	private final JRadioButton jRBPrograma = new JRadioButton();
	private final JTextField jTFPrograma = new JTextField(30);
	private final JTextField jTFArgumentos = new JTextField(30);

	public JDlgSeleccionaNavegador(Frame padre, AEATConfiguracion configuracion) {
		super(padre, texto("menu.ChooseBrowser", "Seleccionar navegador"), true);
		setName("JDlgSeleccionaNavegador");
		this.configuracion = configuracion;
		String programa = configuracion.dameEntradaSinNull(PROGRAMA);
		String argumentos = configuracion.dameEntradaSinNull(ARGUMENTOS);
		jRBSistema.setText(texto("navegador.sistema", "Navegador del sistema"));
		jRBPrograma.setText(texto("navegador.programa", "Otro navegador:"));
		ButtonGroup grupo = new ButtonGroup();
		grupo.add(jRBSistema);
		grupo.add(jRBPrograma);
		// Exactly one button starts selected: an empty stored program means the system browser.
		jRBSistema.setSelected(programa.length() == 0);
		jRBPrograma.setSelected(programa.length() > 0);
		jTFPrograma.setText(programa);
		jTFPrograma.setName(PROGRAMA);
		// With no stored arguments, the field proposes %URL% alone, so the address is the only
		// argument.
		jTFArgumentos.setText(argumentos.length() == 0 ? "%URL%" : argumentos);
		jTFArgumentos.setName(ARGUMENTOS);

		JButton examinar = new JButton(texto("navegador.examinar", "Examinar..."));
		examinar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				JFileChooser fc = new JFileChooser();
				// Only an approved choice changes anything, and picking a file also switches to
				// the other-browser option.
				if (fc.showOpenDialog(JDlgSeleccionaNavegador.this) == JFileChooser.APPROVE_OPTION) {
					jTFPrograma.setText(fc.getSelectedFile().getAbsolutePath());
					jRBPrograma.setSelected(true);
				}
			}
		});
		JButton aceptar = new JButton(texto("boton.aceptar", "Aceptar"));
		JButton cancelar = new JButton(texto("boton.cancelar", "Cancelar"));
		aceptar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				guardar();
				setVisible(false);
			}
		});
		cancelar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setVisible(false);
			}
		});

		JPanel panel = new JPanel(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.insets = new Insets(4, 8, 4, 8);
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.gridwidth = 3;
		panel.add(jRBSistema, gbc);
		gbc.gridy = 1;
		panel.add(jRBPrograma, gbc);
		gbc.gridy = 2;
		gbc.gridwidth = 1;
		panel.add(new JLabel(texto("navegador.ruta", "Programa:")), gbc);
		gbc.gridx = 1;
		panel.add(jTFPrograma, gbc);
		gbc.gridx = 2;
		panel.add(examinar, gbc);
		gbc.gridx = 0;
		gbc.gridy = 3;
		panel.add(new JLabel(texto("navegador.argumentos", "Argumentos:")), gbc);
		gbc.gridx = 1;
		panel.add(jTFArgumentos, gbc);
		JPanel botones = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		botones.add(aceptar);
		botones.add(cancelar);
		gbc.gridx = 0;
		gbc.gridy = 4;
		gbc.gridwidth = 3;
		gbc.anchor = GridBagConstraints.EAST;
		panel.add(botones, gbc);
		setContentPane(panel);
		// Pressing Enter in a field triggers Accept.
		getRootPane().setDefaultButton(aceptar);
		pack();
		setLocationRelativeTo(padre);
	}

	/**
	 * Escribe el navegador elegido en la configuración (vacío para el del sistema).
	 */
	void guardar() {
		// Choosing the other browser with a blank path counts as the system browser. Both entries
		// are written empty, so the next opening selects the system option and shows %URL% again.
		boolean programa = jRBPrograma.isSelected() && jTFPrograma.getText().trim().length() > 0;
		configuracion.escribeEntrada(PROGRAMA, programa ? jTFPrograma.getText().trim() : "");
		configuracion.escribeEntrada(ARGUMENTOS, programa ? jTFArgumentos.getText().trim() : "");
		configuracion.salvarConfiguracion();
	}

	/**
	 * Static because the constructor needs it in the super(...) call. Any failure of the resource
	 * lookup, such as a missing key, returns the given Spanish default.
	 */
	private static String texto(String clave, String defecto) {
		try {
			return Aplicacion.getmResource().getString(clave);
		} catch (Exception e) {
			return defecto;
		}
	}
}
