/*
 * A checkbox that starts with a label of blank spaces and changes its label as it gains and loses
 * focus. On gaining focus it registers itself with AEATmotorListener, resets the global checkbox
 * background default, removes an html wrapper from its text and shows "<<<" if the text is blank.
 * On losing focus the "<<<" placeholder is replaced by spaces again. When the system property
 * desarrollo is "si", setIcon swaps any icon for one that draws the component's name.
 */
package com.selbezo.componentes;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.UIManager;

public class AEATCheckField extends JCheckBox
{
    
    /**
     * Static and only ever set to true, so once any instance sees the property, all later
     * instances use the name-drawing icon.
     */
    private static boolean                         bdesarrollo      = false;
    private static final long                      serialVersionUID = 1L;
    protected boolean                              puedeSerReadOnly;
    private final FocusListener                    fl;
    
    public AEATCheckField()
    {
        // En desarrollo el icono muestra el nombre del componente
        String pdes = System.getProperty("desarrollo");
        if ((pdes != null) && pdes.equalsIgnoreCase("si"))
        {
            bdesarrollo = true;
        }
        fl = new FocusAdapter()
        {
            @Override
            public void focusGained(FocusEvent e)
            {
                AEATmotorListener.setComponentePierdeFoco(AEATCheckField.this);
                // Reestablecemos la apariencia normal
                UIManager.put("CheckBox.background", UIManager.getLookAndFeel().getDefaults().get("CheckBox.background"));
                String s = getText();
                // Removes the wrapper at each end independently, so "<html>Sí</html>" becomes
                // "Sí".
                if (s.startsWith("<html>"))
                {
                    s = s.substring("<html>".length());
                }
                if (s.endsWith("</html>"))
                {
                    s = s.substring(0, s.length() - "</html>".length());
                }
                setText(s);
                if ((getText() == null) || (getText().trim().equals("")))
                {
                    setText("<<<");
                }
            }
            
            @Override
            public void focusLost(FocusEvent e)
            {
                // Only the placeholder is replaced; real text stays after the focus leaves.
                if ((getText() != null) && (getText().equals("<<<")))
                {
                    setText("       ");
                }
            }
        };
        addFocusListener(fl);
        setOpaque(false);
        // setIcon(null) goes through the override below, so in development mode the box gets the
        // name icon from the start.
        setText("       ");
        setIcon(null);
    }
    
    @Override
    public void setIcon(Icon icon)
    {
        if (bdesarrollo)
        {
            // The icon reports 5 by 5 but draws the name from x 5, y 10, in blue when selected and
            // gray otherwise.
            icon = new Icon()
            {
                public int getIconHeight()
                {
                    return 5;
                }
                
                public int getIconWidth()
                {
                    return 5;
                }
                
                public void paintIcon(Component c, Graphics g, int x, int y)
                {
                    String name = c.getName();
                    if (name != null)
                    {
                        if (((JCheckBox) c).isSelected())
                        {
                            g.setColor(Color.blue);
                            g.drawChars(name.toCharArray(), 0, name.length(), 5, 10);
                        }
                        else
                        {
                            g.setColor(Color.gray);
                            g.drawChars(name.toCharArray(), 0, name.length(), 5, 10);
                        }
                    }
                }
            };
        }
        super.setIcon(icon);
    } // fin setIcon
    
    /**
     * Despite the name, this overload returns the flag that setPuedeSerReadOnly(boolean) stores.
     */
    public boolean setPuedeSerReadOnly()
    {
        return puedeSerReadOnly;
    }
    
    public void setPuedeSerReadOnly(boolean tf)
    {
        this.puedeSerReadOnly = tf;
    }
    
    /**
     * Returns the selection as the string "true" or "false".
     */
    public Object getValor()
    {
        return isSelected() + "";
    }
    
    /**
     * Returns the same string whatever the box's state.
     */
    public Object getEstado()
    {
        return "IMotor.Habilitado";
    }
    
    /**
     * Uses one text for the tooltip and for the accessible name and description.
     */
    public void accesibilidad(String name)
    {
        setToolTipText(name);
        getAccessibleContext().setAccessibleName(name);
        getAccessibleContext().setAccessibleDescription(name);
    }
}
