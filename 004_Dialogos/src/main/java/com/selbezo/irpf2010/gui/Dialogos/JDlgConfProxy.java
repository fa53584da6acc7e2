package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATConfiguracion;
import com.selbezo.componentes.AEATHerramientas;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Configuración de la conexión a internet: si se usa un proxy para http y para https, con su
 * servidor y su puerto. Se guarda en Irpf.cfg (entradas "Proxy http", "Host Proxy http",
 * "Port Proxy http" y las mismas con https).
 */
public class JDlgConfProxy extends JDialog {

	private static final long serialVersionUID = 1L;

	/**
	 * Index i of each array below belongs to PROTOCOLOS[i]. Entry names are built as "Proxy " +
	 * protocol, "Host Proxy " + protocol and "Port Proxy " + protocol.
	 */
	private static final String[] PROTOCOLOS = {"http", "https"};

	private final JCheckBox[] jCBProxy = new JCheckBox[2];
	private final JTextField[] jTFHost = new JTextField[2];
	private final JTextField[] jTFPuerto = new JTextField[2];

	public JDlgConfProxy(Aplicacion aplicacion) {
		super(aplicacion, texto("menu.configconexion", "Configurar conexión"), true);
		setName("JDlgConfProxy");
		AEATConfiguracion cfg = Aplicacion.getAeatCFG();
		JPanel panel = new JPanel(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.insets = new Insets(4, 8, 4, 8);
		gbc.anchor = GridBagConstraints.WEST;
		for (int i = 0; i < PROTOCOLOS.length; i++) {
			String p = PROTOCOLOS[i];
			// The box starts ticked only when the saved entry is exactly "1".
			jCBProxy[i] = new JCheckBox(texto("proxy.usar", "Usar proxy") + " " + p, "1".equals(cfg.dameEntradaSinNull("Proxy " + p)));
			jCBProxy[i].setName("Proxy " + p);
			jTFHost[i] = new JTextField(cfg.dameEntradaSinNull("Host Proxy " + p), 20);
			jTFHost[i].setName("Host Proxy " + p);
			jTFPuerto[i] = new JTextField(cfg.dameEntradaSinNull("Port Proxy " + p), 6);
			jTFPuerto[i].setName("Port Proxy " + p);
			// Each protocol uses two grid rows: 0 and 1 for http, 2 and 3 for https. That leaves
			// row 4 for the buttons.
			gbc.gridy = i * 2;
			gbc.gridx = 0;
			gbc.gridwidth = 4;
			panel.add(jCBProxy[i], gbc);
			gbc.gridy = i * 2 + 1;
			gbc.gridwidth = 1;
			panel.add(new JLabel(texto("proxy.servidor", "Servidor:")), gbc);
			gbc.gridx = 1;
			panel.add(jTFHost[i], gbc);
			gbc.gridx = 2;
			panel.add(new JLabel(texto("proxy.puerto", "Puerto:")), gbc);
			gbc.gridx = 3;
			panel.add(jTFPuerto[i], gbc);
		}
		JButton aceptar = new JButton(texto("boton.aceptar", "Aceptar"));
		aceptar.setName("aceptar");
		JButton cancelar = new JButton(texto("boton.cancelar", "Cancelar"));
		aceptar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Closes only when guardar() succeeded. A rejected port keeps the dialog open.
				if (guardar()) {
					dispose();
				}
			}
		});
		cancelar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		JPanel botones = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		botones.add(aceptar);
		botones.add(cancelar);
		gbc.gridy = 4;
		gbc.gridx = 0;
		gbc.gridwidth = 4;
		gbc.anchor = GridBagConstraints.EAST;
		panel.add(botones, gbc);
		setContentPane(panel);
		getRootPane().setDefaultButton(aceptar);
		pack();
	}

	/**
	 * Escribe la configuración del proxy en Irpf.cfg. Un puerto ha de ser un número de puerto (el
	 * programa lo lee como tal al arrancar); si no lo es, lo avisa y no escribe nada.
	 * @return si se ha escrito
	 */
	boolean guardar() {
		AEATConfiguracion cfg = Aplicacion.getAeatCFG();
		// Every port is checked before anything is written, so one bad port leaves the whole file
		// unchanged. A port is checked when its proxy is ticked or its field is not empty. An
		// empty port with the proxy off passes. The 5-digit limit keeps parseInt within int range.
		// "65535" passes, while "70000" and "123456" fail.
		for (int i = 0; i < PROTOCOLOS.length; i++) {
			String puerto = jTFPuerto[i].getText().trim();
			if ((jCBProxy[i].isSelected() || puerto.length() > 0)
					&& !(puerto.matches("[0-9]{1,5}") && Integer.parseInt(puerto) <= 65535)) {
				JOptionPane.showMessageDialog(this, texto("proxy.puertoNumerico", "El puerto ha de ser un número de 0 a 65535."),
						getTitle(), JOptionPane.WARNING_MESSAGE);
				jTFPuerto[i].requestFocusInWindow();
				return false;
			}
		}
		// Host and port are saved even when the proxy is off, so they come back when the box is
		// ticked again.
		for (int i = 0; i < PROTOCOLOS.length; i++) {
			String p = PROTOCOLOS[i];
			cfg.escribeEntrada("Proxy " + p, jCBProxy[i].isSelected() ? "1" : "0");
			cfg.escribeEntrada("Host Proxy " + p, jTFHost[i].getText().trim());
			cfg.escribeEntrada("Port Proxy " + p, jTFPuerto[i].getText().trim());
		}
		cfg.salvarConfiguracion();
		return true;
	}

	/**
	 * Muestra el diálogo centrado y espera a que se cierre.
	 */
	public void mostrar() {
		AEATHerramientas.visualizarDialogo(this);
	}

	/**
	 * Any failure reading the resource falls back to the given default text.
	 */
	private static String texto(String clave, String defecto) {
		try {
			return Aplicacion.getmResource().getString(clave);
		} catch (Exception e) {
			return defecto;
		}
	}
}
