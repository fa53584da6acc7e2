/*
 * A modal calculator dialog whose Copiar button stores the display text in mRes and closes the
 * dialog. A button click passes a token to action. A key pressed on a focused button goes first to
 * pulsar, which turns the key into a token for action, and then to manejarFoco, which moves the
 * focus. action keeps a running result in dReg1, a pending operator in sOperator, a memory in dMem
 * and the flag isFixReg, which decides whether the next digit replaces the display or is appended
 * to it. inic must create the buttons before inicializarArrayList puts them into the column lists
 * that arrow navigation uses.
 */
package com.selbezo.componentes;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class AEATCalc extends JDialog
{
    static final long           serialVersionUID = 0L;
    private JTextField          text;
    /**
     * Static, so every instance shares this button: each inic call or setcopiar replaces it, and
     * refrescaCopiar reaches it through getcopiar.
     */
    private static JButton      copiar;
    private JButton             botonC;
    private JButton             botonMR;
    private JButton             botonMemoriaMenos;
    private JButton             botonMemoriaMas;
    private JButton             boton7;
    private JButton             boton8;
    private JButton             boton9;
    private JButton             botonDividir;
    private JButton             boton4;
    private JButton             boton5;
    private JButton             boton6;
    private JButton             botonMultiplicar;
    private JButton             boton1;
    public JButton              boton2;
    private JButton             boton3;
    private JButton             botonRestar;
    private JButton             boton0;
    private JButton             botonPunto;
    private JButton             botonIgual;
    private JButton             botonMas;
    /**
     * The four columns of the keypad from top to bottom. columna1 has six entries because Copiar
     * sits alone in the sixth grid row; the other columns have five.
     */
    private List<JButton>       columna1         = new ArrayList<JButton>();
    private List<JButton>       columna2         = new ArrayList<JButton>();
    private List<JButton>       columna3         = new ArrayList<JButton>();
    private List<JButton>       columna4         = new ArrayList<JButton>();
    /**
     * Holds columna1 to columna4 in left-to-right order; its indexes are the column numbers used
     * by irIzquierda and irDerecha.
     */
    private List<List<JButton>> matriz           = new ArrayList<List<JButton>>(4);
    /**
     * sText1 is the display text parsed as the current operand; sText2 is the text that digits,
     * results or MR last wrote, and refrescaCopiar reads it.
     */
    private String              sText1;
    private String              sText2;
    /**
     * dReg1 is the running result, dReg2 the operand just parsed, and dMem the memory that MR, M+
     * and M- use.
     */
    private double              dReg1;
    private double              dReg2;
    private double              dMem;
    /**
     * The operator applied at the next operator key; an empty string or "=" makes calculation
     * return the new operand unchanged.
     */
    private String              sOperator;
    /**
     * True when the display shows a finished value, so the next digit starts a new number instead
     * of being appended.
     */
    private boolean             isFixReg; ;
    /**
     * Null until Copiar is pressed.
     */
    private String              mRes             = null;
    /**
     * Bounds of the owner window, read by inic to place the dialog 100 pixels right of and below
     * the owner.
     */
    private Rectangle           r;
    
    /**
     * The two switches are independent. The typed character moves the focus to its matching
     * button. The key code then handles arrow keys, starting from the button that received the
     * event rather than from the one just focused. Every key listener in this class is attached to
     * a JButton, so the cast holds.
     */
    private void manejarFoco(KeyEvent e)
    {
        char caracter = e.getKeyChar();
        switch (caracter)
        {
            case '0':
                boton0.requestFocusInWindow();
                break;
            case '1':
                boton1.requestFocusInWindow();
                break;
            case '2':
                boton2.requestFocusInWindow();
                break;
            case '3':
                boton3.requestFocusInWindow();
                break;
            case '4':
                boton4.requestFocusInWindow();
                break;
            case '5':
                boton5.requestFocusInWindow();
                break;
            case '6':
                boton6.requestFocusInWindow();
                break;
            case '7':
                boton7.requestFocusInWindow();
                break;
            case '8':
                boton8.requestFocusInWindow();
                break;
            case '9':
                boton9.requestFocusInWindow();
                break;
            case '.':
                botonPunto.requestFocusInWindow();
                break;
            case '+':
                botonMas.requestFocusInWindow();
                break;
            case '-':
                botonRestar.requestFocusInWindow();
                break;
            case '*':
                botonMultiplicar.requestFocusInWindow();
                break;
            case '/':
                botonDividir.requestFocusInWindow();
                break;
            case '=':
                botonIgual.requestFocusInWindow();
                break;
            case 'c':
                botonC.requestFocusInWindow();
                break;
            case 'C':
                botonC.requestFocusInWindow();
                break;
        }
        int keyCodeDown = e.getKeyCode();
        JButton b = (JButton) e.getSource();
        switch (keyCodeDown)
        {
            case KeyEvent.VK_RIGHT:
                irDerecha(b);
                break;
            case KeyEvent.VK_LEFT:
                irIzquierda(b);
                break;
            case KeyEvent.VK_DOWN:
                irAbajo(b);
                break;
            case KeyEvent.VK_UP:
                irArriba(b);
                break;
            case 227:// KeyEvent.VK_KP_RIGHT
                irDerecha(b);
                break;
            case 226:// KeyEvent.VK_KP_LEFT
                irIzquierda(b);
                break;
            case 225:// KeyEvent.VK_KP_DOWN
                irAbajo(b);
                break;
            case 224:// KeyEvent.VK_KP_UP
                irArriba(b);
                break;
        }// fin switch KeyEvent
        
    }
    
    /**
     * Moves one column to the left and keeps the row. From column 0 the index is set to 4 first,
     * so (4 - 1) % 4 = 3 wraps to columna4. The focus moves only if the target button is enabled.
     */
    private void irIzquierda(JButton b)
    {
        List<JButton> columna = getColumna(b);
        int indiceColumna = matriz.indexOf(columna);
        int indiceFila = columna.indexOf(b);
        if (indiceColumna == 0)
        {
            indiceColumna = matriz.size();
        }
        JButton bt = matriz.get((indiceColumna - 1) % matriz.size()).get(indiceFila);
        if (bt.isEnabled()) bt.requestFocusInWindow();
    }
    
    /**
     * Moves one column to the right and keeps the row, wrapping from the last column: (3 + 1) % 4
     * = 0 goes back to columna1.
     */
    private void irDerecha(JButton b)
    {
        List<JButton> columna = getColumna(b);
        int indiceColumna = matriz.indexOf(columna);
        int indiceFila = columna.indexOf(b);
        JButton bt = matriz.get((indiceColumna + 1) % matriz.size()).get(indiceFila);
        if (bt.isEnabled()) bt.requestFocusInWindow();
    }
    
    /**
     * Wraps by the size of the button's own column. From Copiar, index 5 + 1 = 6 and 6 % 6 = 0
     * lead to C; in a five-button column, 5 % 5 = 0.
     */
    private void irAbajo(JButton b)
    {
        List<JButton> columna = getColumna(b);
        int indiceFila = columna.indexOf(b) + 1;
        JButton bt = columna.get(indiceFila % columna.size());
        if (bt.isEnabled()) bt.requestFocusInWindow();
    }
    
    /**
     * From the top row the index is set to the column size first, so C (index 0 of six) goes to
     * index 5, Copiar.
     */
    private void irArriba(JButton b)
    {
        List<JButton> columna = getColumna(b);
        int indiceFila = columna.indexOf(b);
        if (indiceFila == 0)
        {
            indiceFila = columna.size();
        }
        JButton bt = columna.get((indiceFila - 1) % columna.size());
        if (bt.isEnabled()) bt.requestFocusInWindow();
    }
    
    /**
     * Any button not found in the first three columns counts as part of columna4.
     */
    private List<JButton> getColumna(JButton b)
    {
        if (columna1.contains(b))
        {
            return columna1;
        }
        else if (columna2.contains(b))
        {
            return columna2;
        }
        else if (columna3.contains(b))
        {
            return columna3;
        }
        return columna4;
    }
    
    public static void setcopiar(JButton copiar)
    {
        AEATCalc.copiar = copiar;
    }
    
    public JButton getcopiar()
    {
        return copiar;
    }
    
    /**
     * Returns the display text recorded when Copiar was pressed, or null if the dialog closed
     * without it.
     */
    public String resultado()
    {
        return mRes;
    }
    
    /**
     * The owner bounds must be recorded before inic, which uses them in setBounds. pack then
     * resizes the dialog to its preferred size, replacing the 195 by 250 size set in inic.
     */
    public AEATCalc(JFrame pf)
    {
        super(pf, true);
        r = pf.getBounds();
        inic();
        pack();
    }
    
    public AEATCalc(JDialog pd)
    {
        super(pd, true);
        r = pd.getBounds();
        inic();
        pack();
    }
    
    public void inic()
    {
        setTitle("Calculadora");
        JPanel AP = new JPanel();
        AP.setLayout(new FlowLayout());
        text = new JTextField("");
        copiar = new JButton("Copiar");
        copiar.setName("CopiarCalculadora");
        botonC = new JButton("C");
        botonMR = new JButton("MR");
        botonMemoriaMenos = new JButton("M-");
        botonMemoriaMas = new JButton("M+");
        boton7 = new JButton("7");
        boton8 = new JButton("8");
        boton9 = new JButton("9");
        botonDividir = new JButton("/");
        boton4 = new JButton("4");
        boton5 = new JButton("5");
        boton6 = new JButton("6");
        botonMultiplicar = new JButton("*");
        boton1 = new JButton("1");
        boton2 = new JButton("2");
        boton3 = new JButton("3");
        botonRestar = new JButton("-");
        boton0 = new JButton("0");
        botonPunto = new JButton(",");
        botonIgual = new JButton("=");
        botonMas = new JButton("+");
        
        // The field is disabled, so its value changes only through action and the C listener.
        text.setEnabled(false);
        
        JPanel P2 = new JPanel();
        P2.setLayout(new BorderLayout(0, 10));
        P2.add("North", text);
        AP.add("Center", P2);
        
        // P2 has not been laid out yet, so its size is 0 by 0 here and AP is given 20 by 20; the
        // content pane's BorderLayout later decides AP's real size.
        Dimension sizeP2 = P2.getSize();
        sizeP2.width += 20;
        sizeP2.height += 20;
        AP.setSize(sizeP2);
        setBounds(r.x + 100, r.y + 100, 195, 250);
        JPanel P3 = new JPanel();
        P3.setFocusable(false);
        // Six rows of four with 5-pixel gaps. The 21 buttons fill the rows in add order, so column
        // i holds every fourth button from i, and Copiar is alone at the start of row six,
        // matching the lists in inicializarArrayList.
        P3.setLayout(new GridLayout(6, 4, 5, 5));
        AP.add("Center", P3);
        P3.add(botonC);
        P3.add(botonMR);
        P3.add(botonMemoriaMenos);
        P3.add(botonMemoriaMas);
        P3.add(boton7);
        P3.add(boton8);
        P3.add(boton9);
        P3.add(botonDividir);
        P3.add(boton4);
        P3.add(boton5);
        P3.add(boton6);
        P3.add(botonMultiplicar);
        P3.add(boton1);
        P3.add(boton2);
        P3.add(boton3);
        P3.add(botonRestar);
        P3.add(boton0);
        P3.add(botonPunto);
        P3.add(botonIgual);
        P3.add(botonMas);
        P3.add(copiar);
        
        // Adding P3 to P2 takes it out of AP, because a component has only one parent; the keypad
        // ends up below the display inside P2.
        P2.add("South", P3);
        
        getContentPane().setLayout(new BorderLayout(0, 0));
        getContentPane().add("North", AP);
        setBackground(Color.darkGray);
        // Starting state: registers and memory at zero, no pending operator, display "0", and
        // isFixReg set so the first digit replaces the "0".
        dReg1 = dReg2 = dMem = 0.0;
        sOperator = "";
        text.setText("0");
        isFixReg = true;
        // Does the same as action's "C" branch: it clears the registers and the operator but keeps
        // dMem.
        botonC.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                dReg1 = dReg2 = 0.0;
                sOperator = "";
                text.setText("0");
                isFixReg = true;
            }
        });
        // Every button gets this same key handling. pulsar runs first so the key is evaluated,
        // then manejarFoco moves the focus.
        botonC.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent arg0)
            {
                pulsar(arg0);
                manejarFoco(arg0);
            }
        });
        botonMR.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent arg0)
            {
                pulsar(arg0);
                manejarFoco(arg0);
            }
        });
        botonMR.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                action(null, "MR");
            }
        });
        botonMemoriaMenos.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent arg0)
            {
                pulsar(arg0);
                manejarFoco(arg0);
            }
        });
        botonMemoriaMenos.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                action(null, "M-");
            }
        });
        botonMemoriaMas.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent arg0)
            {
                pulsar(arg0);
                manejarFoco(arg0);
            }
        });
        botonMemoriaMas.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                action(null, "M+");
            }
        });
        boton7.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent arg0)
            {
                pulsar(arg0);
                manejarFoco(arg0);
            }
        });
        boton7.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                action(null, "7");
            }
        });
        boton8.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent arg0)
            {
                pulsar(arg0);
                manejarFoco(arg0);
            }
        });
        boton8.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                action(null, "8");
            }
        });
        boton9.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent arg0)
            {
                pulsar(arg0);
                manejarFoco(arg0);
            }
        });
        boton9.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                action(null, "9");
            }
        });
        botonDividir.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent arg0)
            {
                pulsar(arg0);
                manejarFoco(arg0);
            }
        });
        botonDividir.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                action(null, "/");
            }
        });
        boton4.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent arg0)
            {
                pulsar(arg0);
                manejarFoco(arg0);
            }
        });
        boton4.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                action(null, "4");
            }
        });
        boton5.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent arg0)
            {
                pulsar(arg0);
                manejarFoco(arg0);
            }
        });
        boton5.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                action(null, "5");
            }
        });
        boton6.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent arg0)
            {
                pulsar(arg0);
                manejarFoco(arg0);
            }
        });
        boton6.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                action(null, "6");
            }
        });
        botonMultiplicar.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent arg0)
            {
                pulsar(arg0);
                manejarFoco(arg0);
            }
        });
        botonMultiplicar.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                action(null, "*");
            }
        });
        boton1.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent arg0)
            {
                pulsar(arg0);
                manejarFoco(arg0);
            }
        });
        boton1.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                action(null, "1");
            }
        });
        boton2.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent arg0)
            {
                pulsar(arg0);
                manejarFoco(arg0);
            }
        });
        boton2.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                action(null, "2");
            }
        });
        boton3.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent arg0)
            {
                pulsar(arg0);
                manejarFoco(arg0);
            }
        });
        boton3.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                action(null, "3");
            }
        });
        botonRestar.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent arg0)
            {
                pulsar(arg0);
                manejarFoco(arg0);
            }
        });
        botonRestar.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                action(null, "-");
            }
        });
        boton0.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent arg0)
            {
                pulsar(arg0);
                manejarFoco(arg0);
            }
        });
        boton0.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                action(null, "0");
            }
        });
        botonPunto.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent arg0)
            {
                pulsar(arg0);
                manejarFoco(arg0);
            }
        });
        botonPunto.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // The button shows "," but sends ".", the only decimal separator that
                // Double.valueOf accepts.
                action(null, ".");
            }
        });
        botonIgual.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent arg0)
            {
                pulsar(arg0);
                manejarFoco(arg0);
            }
        });
        botonIgual.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                action(null, "=");
            }
        });
        botonMas.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent arg0)
            {
                pulsar(arg0);
                manejarFoco(arg0);
            }
        });
        botonMas.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                action(null, "+");
            }
        });
        
        copiar.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent arg0)
            {
                pulsar(arg0);
                manejarFoco(arg0);
                
            }
        });
        
        copiar.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Takes the display as it stands, for example "9.0" after a result, then closes
                // the dialog.
                mRes = text.getText();
                dispose();
            }
        });
        // Must run after the buttons above exist, because the lists store references to them.
        inicializarArrayList();
    }
    
    private void inicializarArrayList()
    {
        columna1.add(botonC);
        columna1.add(boton7);
        columna1.add(boton4);
        columna1.add(boton1);
        columna1.add(boton0);
        columna1.add(copiar);
        
        columna2.add(botonMR);
        columna2.add(boton8);
        columna2.add(boton5);
        columna2.add(boton2);
        columna2.add(botonPunto);
        
        columna3.add(botonMemoriaMenos);
        columna3.add(boton9);
        columna3.add(boton6);
        columna3.add(boton3);
        columna3.add(botonIgual);
        
        columna4.add(botonMemoriaMas);
        columna4.add(botonDividir);
        columna4.add(botonMultiplicar);
        columna4.add(botonRestar);
        columna4.add(botonMas);
        
        matriz.add(columna1);
        matriz.add(columna2);
        matriz.add(columna3);
        matriz.add(columna4);
    }
    
    @Override
    public void paint(Graphics g)
    {
        super.paint(g);
        if (copiar.isEnabled())
        {
        }
    }
    
    /**
     * Enter is consumed and sent as "=", Backspace is sent as "C", and every key except Enter also
     * sends its character, so typing 5 sends "5". Only upper-case 'C' matches a clear token; a
     * lower-case 'c' only moves the focus in manejarFoco. Arrow keys and Backspace also send their
     * characters, which match no branch of action.
     */
    public void pulsar(KeyEvent arg0)
    {
        if (arg0.getKeyCode() == KeyEvent.VK_ENTER)
        {
            arg0.consume();
        }
        if (arg0.getKeyCode() == KeyEvent.VK_BACK_SPACE)
        {
            action(null, "C");
        }
        if (arg0.getKeyCode() == KeyEvent.VK_ENTER)
        {
            action(null, "=");
        }
        if (arg0.getKeyCode() != KeyEvent.VK_ENTER)
        {
            action(null, arg0.getKeyChar() + "");
        }
        refrescaCopiar();
    }
    
    /**
     * Enables Copiar when sText2 is not empty. While sText2 is still null, before any digit,
     * operator or memory key, the button is left as it is.
     */
    private void refrescaCopiar()
    {
        if (sText2 != null)
        {
            getcopiar().setEnabled(sText2.length() > 0);
        }
    }
    
    /**
     * Always returns true. Example for 7 + 2 =: "7" displays "7". "+" parses 7, calculation("", 0,
     * 7) gives 7, "7.0" is displayed and "+" becomes pending. "2" replaces the display. "="
     * computes 7 + 2 = 9, displays "9.0" and leaves "=" pending.
     */
    public boolean action(Event ev, Object what)
    {
        if ("C".equals(what))
        {
            dReg1 = dReg2 = 0.0;
            sOperator = "";
            text.setText("0");
            isFixReg = true;
        }
        // Si se pulsa un numero se sustituye el texto del campo
        // o se añade al que ya habia si el registro no esta fijado
        else if ("0".equals(what) | "1".equals(what) | "2".equals(what) | "3".equals(what) | "4".equals(what) | "5".equals(what) | "6".equals(what)
                | "7".equals(what) | "8".equals(what) | "9".equals(what) | ".".equals(what))
        {
            // After a result or a clear, the digit starts a new number; otherwise it is appended
            // to the current display.
            if (isFixReg)
            {
                sText2 = (String) what;
            }
            else
            {
                sText2 = text.getText() + what;
            }
            text.setText(sText2);
            isFixReg = false;
        }
        // Si se da a la operacion se calcula el valor total
        else if ("+".equals(what) | "-".equals(what) | "*".equals(what) | "/".equals(what) | "=".equals(what))
        {
            // Any operator key first finishes the pending operation with the displayed operand and
            // then becomes the new pending operator. Division by zero does not throw: 1 / 0 gives
            // Infinity, which Double.valueOf parses back on the next key.
            sText1 = text.getText();
            dReg2 = Double.valueOf(sText1).doubleValue();
            dReg1 = calculation(sOperator, dReg1, dReg2);
            // Double.toString always adds a fraction, so 9 is displayed as "9.0".
            sText2 = new Double(dReg1).toString();
            text.setText(sText2);
            sOperator = (String) what;
            isFixReg = true;
        }
        else if ("MR".equals(what))
        {
            // Clearing the operator makes the recalled value the new starting point at the next
            // operator key.
            sText2 = new Double(dMem).toString();
            text.setText(sText2);
            sOperator = "";
            isFixReg = true;
        }
        else if ("M+".equals(what))
        {
            // Finishes the pending operation first, then adds the result to memory. For example, 3
            // + 4 M+ displays 7.0, makes dMem 7 and clears the operator.
            sText1 = text.getText();
            dReg2 = Double.valueOf(sText1).doubleValue();
            dReg1 = calculation(sOperator, dReg1, dReg2);
            sText2 = new Double(dReg1).toString();
            text.setText(sText2);
            dMem += dReg1;
            sOperator = "";
            isFixReg = true;
        }
        else if ("M-".equals(what))
        {
            sText1 = text.getText();
            dReg2 = Double.valueOf(sText1).doubleValue();
            dReg1 = calculation(sOperator, dReg1, dReg2);
            sText2 = new Double(dReg1).toString();
            text.setText(sText2);
            // Same as M+, except that the result is subtracted from memory.
            dMem -= dReg1;
            sOperator = "";
            isFixReg = true;
        }
        refrescaCopiar();
        return true;
    }
    
    /**
     * With no recognised operator, including "" and "=", the new operand simply replaces the
     * running value.
     */
    private double calculation(String pOperator, double pReg1, double pReg2)
    {
        double dNewReg1;
        if ("+".equals(pOperator))
        {
            dNewReg1 = pReg1 + pReg2;
        }
        else if ("-".equals(pOperator))
        {
            dNewReg1 = pReg1 - pReg2;
        }
        else if ("*".equals(pOperator))
        {
            dNewReg1 = pReg1 * pReg2;
        }
        else if ("/".equals(pOperator))
        {
            dNewReg1 = pReg1 / pReg2;
        }
        else
        {
            dNewReg1 = pReg2;
        }
        return dNewReg1;
    }
}
