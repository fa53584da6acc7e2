package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.AEATmotorCtrlDocument;
import com.selbezo.componentes.AEATmotorListener;
import com.selbezo.componentes.JDialogo;
import com.selbezo.componentes.Lanzable;
import com.selbezo.irpf2010.motor.CalculosAnxA1;
import com.selbezo.irpf2010.motor.CalculosRenta;
import com.selbezo.irpf2010.motor.ValidacionesAnxA1;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

/**
 * Datos de la inversión en vivienda habitual, que abren los lanzadores VHADQ, VHCONS y VHCV del
 * anexo A.1. Junta las partes JDlgInverViviA (adquisiciones), B (otros conceptos y cuentas
 * vivienda), C (pagos al promotor), C1 (préstamo hipotecario), D (residentes en Cataluña) y E
 * (residentes en la Región de Murcia). Sus campos son partidas de la declaración sin sufijo.
 * Aceptar valida con ValidacionesAnxA1.validaInverVivi y rehace la deducción por vivienda
 * habitual y la liquidación; Cancelar deja el motor como estaba.
 */
public final class JDlgInverVivi extends JDialogo implements AEATcontenedores, Lanzable
{
	private static final long serialVersionUID = 1L;

	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();

	public JDlgInverVivi()
	{
		super();
		// The parts are built and packed before help, documents and listeners are attached to the
		// content pane, so those calls find every part's fields already in place.
		constructor();
		initComponents();
		pack();
		AEATHerramientas.initHelp(getContentPane());
		AEATmotorCtrlDocument.annadirDocument(getContentPane());
		AEATmotorListener.annadirListeners(getContentPane());
		mlComponentes.contenedor(getContentPane());
	}

	/** Una parte por fila, en el orden del modelo. */
	private void initComponents()
	{
		setName("@JDlgInverVivi");
		setTitle("Inversión en vivienda habitual");
		JPanel panel = (JPanel) getContentPane();
		// The tamy value 6 equals the number of parts, one grid row each.
		panel.putClientProperty("tamx", "1");
		panel.putClientProperty("tamy", "6");
		panel.putClientProperty("gestorlistener", "false");
		panel.putClientProperty("listalistener", "true");
		panel.putClientProperty("titulopagina", "false");
		panel.setLayout(new GridBagLayout());
		JPanel[] partes = { new JDlgInverViviA(), new JDlgInverViviB(), new JDlgInverViviC(),
				new JDlgInverViviC1(), new JDlgInverViviD(), new JDlgInverViviE() };
		// Each part's gridy is its index, which keeps the order of the array.
		for (int i = 0; i < partes.length; i++)
		{
			GridBagConstraints c = new GridBagConstraints();
			c.gridx = 0;
			c.gridy = i;
			c.weightx = 1;
			// weightx 1 with HORIZONTAL fill stretches every part to the dialog's width.
			c.fill = GridBagConstraints.HORIZONTAL;
			c.insets = new Insets(5, 20, 0, 20);
			panel.add(partes[i], c);
		}
	}

	public boolean cargar()
	{
		boolean b = mlComponentes.cargar();
		tieneContenido();
		return b;
	}

	public void setInitialFocus()
	{
	}

	public String raiz()
	{
		return mlComponentes.raiz();
	}

	public boolean getError()
	{
		return mlComponentes.getError();
	}

	public boolean tieneContenido()
	{
		return mlComponentes.tieneContenido();
	}

	/** Sólo cierra si la validación de la inversión en vivienda pasa; entonces recalcula. */
	public boolean accionAceptar()
	{
		if (ValidacionesAnxA1.validaInverVivi())
		{
			CalculosAnxA1.calculaAnxA1ViviendaHabitual();
			CalculosRenta.calculaLiquidacion();
			return true;
		}
		// la validación puede haber corregido un dato (un porcentaje de más de 100 pasa a 0)
		cargar();
		return false;
	}

	public void accionCancelar()
	{
		restaurarValoresIniciales();
	}

	public void accionCalculadora()
	{
	}

	public void accionConsulta()
	{
	}

	/**
	 * Nothing is returned to the launcher.
	 */
	public String devolucion()
	{
		return null;
	}

	/**
	 * Parameters from the launcher are ignored.
	 */
	public void setParametro(String clave, Object valor)
	{
	}
}
