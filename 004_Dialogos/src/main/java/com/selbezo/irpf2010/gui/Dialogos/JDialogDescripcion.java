/*
 * Edits the free-text description kept in Irpf2010 through a small dialog with accept and cancel
 * buttons. The editor uses an inner document that holds the text to MAXCHARS characters and stores
 * every insertion in upper case. It beeps on characters outside a fixed allowed set. Accept writes
 * the text back to Irpf2010 and hides the dialog, while cancel only hides it.
 */
package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.JDialogo;
import com.selbezo.irpf2010.Irpf2010;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;

public class JDialogDescripcion extends JDialogo 
{
	private static final long serialVersionUID = 1L;

	private JPanel jContentPane = null;

	private JScrollPane jScrollPane = null;

	private JEditorPane jEditorPane = null;

	private JPanel jPanelBotones = null;

	private JButton jButtonAceptar = null;

	private JButton jButtonCancelar = null;
	
	
	/** Número máximo de caracteres admitidos por este cuadro de diálogo. */
    protected static final int MAXCHARS= 512;


	public JDialogDescripcion() {
		super();
		initialize();
	}


	public JDialogDescripcion(final JFrame pFrame, final boolean pModal) {
		super(pFrame, pModal);
		initialize();
	}


	private void initialize() {
		setSize(300, 200);
		// The content pane is built once through lazily created getters, so the editor, and the
		// document it holds, live as long as the dialog.
		setContentPane(getJContentPane());
	}


	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(new BorderLayout());
			jContentPane.add(getJPanelBotones(), BorderLayout.SOUTH);
			jContentPane.add(getJScrollPane(), BorderLayout.CENTER);
		}
		return jContentPane;
	}


	private JScrollPane getJScrollPane()
	{
		if (jScrollPane == null)
		{
			jScrollPane = new JScrollPane();
			jScrollPane.setViewportView(getJEditorPane());
		}
		return jScrollPane;
	}


	private JEditorPane getJEditorPane()
	{
		if (jEditorPane == null)
		{
			jEditorPane = new JEditorPane();
			// The limited document is set before the text is loaded, so the stored description
			// also goes through its insertString checks.
			jEditorPane.setDocument(new AEATCadNumDocument(MAXCHARS));
			jEditorPane.setText(Irpf2010.getmDescripcion());
			// Both ends are set to 0, which puts the caret at the start with nothing selected.
			jEditorPane.setSelectionStart(0);
	        jEditorPane.setSelectionEnd(0);	
		}
		return jEditorPane;
	}


	private JPanel getJPanelBotones()
	{
		if (jPanelBotones == null)
		{
			 final GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
			 gridBagConstraints2.gridx = 1;
			 gridBagConstraints2.gridy = 0;
			 final GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			 gridBagConstraints1.gridx = 0;
			 gridBagConstraints1.gridy = 0;
			jPanelBotones = new JPanel();
			jPanelBotones.setLayout(new GridBagLayout());
			jPanelBotones.add(getJButtonAceptar(), gridBagConstraints1);
			jPanelBotones.add(getJButtonCancelar(), gridBagConstraints2);
		}
		return jPanelBotones;
	}

	
	public void setVisible(boolean b) {
		super.setVisible(b);
	}
	

	private JButton getJButtonAceptar() {
		if (jButtonAceptar == null) {
			jButtonAceptar = new JButton();
			jButtonAceptar.setText(Aplicacion.getmResource().getString("boton.aceptar"));
			jButtonAceptar.addActionListener(new ActionListener() {
				public void actionPerformed(final ActionEvent e) {
					// Hides the dialog rather than disposing it, so the same instance can be shown
					// again with its current text.
					Irpf2010.setmDescripcion(getJEditorPane().getText());
					setVisible(false);
				}
			});
		}
		return jButtonAceptar;
	}


	private JButton getJButtonCancelar()
	{
		if (jButtonCancelar == null)
		{
			jButtonCancelar = new JButton();
			jButtonCancelar.setText("Cancelar");
			jButtonCancelar.addActionListener(new ActionListener() {
				public void actionPerformed(final ActionEvent e) {
					// Nothing is written back to Irpf2010, but the editor keeps whatever was
					// typed.
					setVisible(false);
				}
			});
		}
		return jButtonCancelar;
	}

	
	/**
	 * The first check only warns with a beep; whether text is inserted depends only on the length
	 * limit held in lParteEntera.
	 */
	class AEATCadNumDocument extends DefaultStyledDocument
	{

		int lParteEntera;
		static final long serialVersionUID = 0L;

		public AEATCadNumDocument(int lParteEntera)
		{
			this.lParteEntera = lParteEntera;
		}

		public void remove(int offs, int len) throws BadLocationException
		{
			super.remove(offs, len);
		}

		public void insertString(int offset, String s, AttributeSet a) throws BadLocationException
		{
			char[] chars = new char[0];
			chars = s.toCharArray();		
		
			//Avisa con un pitido de los caracteres no admitidos.
			for (int i = 0; i < s.length(); i++)
			{
				// A character is accepted quietly if it is a letter, a digit, a space, or one of
				// the listed characters. Any other character causes a beep but is still inserted.
				boolean b = chars[i] != '\u00c7' && chars[i] != '\u00d1' && chars[i] != '\'' && chars[i] != ',' && chars[i] != '-' && chars[i] != '.';
				boolean b2 = chars[i] != '/' && chars[i] != ':' && chars[i] != ';' && chars[i] != '_' && chars[i] != '\u00b4';
				boolean b3 = chars[i] != '&' && chars[i] != '(' && chars[i] != ')' && chars[i] != '\n';
				if (!Character.isLetter(chars[i]) && !Character.isDigit(chars[i]) && chars[i] != ' ' && b && b2 && b3)
					Toolkit.getDefaultToolkit().beep();
			}

			int lActualParteEntera = this.lParteEntera;
			// The whole insertion is rejected when it would pass the limit. For example, 510
			// characters plus a 3-character paste gives 513, which is more than 512, so nothing is
			// inserted and the document beeps.
			if (getLength() + s.length() <= lActualParteEntera)
				super.insertString(offset, s.toUpperCase(), a);
			else
				Toolkit.getDefaultToolkit().beep();
		}
	}

}
