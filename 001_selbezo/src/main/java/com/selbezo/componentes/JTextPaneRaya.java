package com.selbezo.componentes;

import com.selbezo.aplicacion.Aplicacion;

import java.awt.Graphics;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JTextPane;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

/**
 * Texto fijo de los formularios (no editable, sin foco), con alineación y estilo, y una raya
 * debajo si se pide.
 */
public class JTextPaneRaya extends JTextPane {

  private static final long serialVersionUID = 1L;

  /**
   * One attribute set, reapplied by every setText.
   */
  private final SimpleAttributeSet formato = new SimpleAttributeSet();

  private boolean raya = false;

  public JTextPaneRaya() {
    super();
    setEditable(false);
    setFocusable(false);
    setOpaque(false);
  }

  /**
   * @param alineacion StyleConstants.ALIGN_LEFT (0), ALIGN_CENTER (1), ALIGN_RIGHT (2) o
   *          ALIGN_JUSTIFIED (3)
   * @param negrita texto en negrita
   * @param cursiva texto en cursiva
   */
  public void setFormato(int alineacion, boolean negrita, boolean cursiva) {
    setFormato(alineacion, negrita, cursiva, false, false);
  }

  /**
   * @param subrayado texto subrayado
   * @param conRaya raya horizontal bajo el texto
   */
  public void setFormato(int alineacion, boolean negrita, boolean cursiva, boolean subrayado, boolean conRaya) {
    StyleConstants.setAlignment(formato, alineacion);
    StyleConstants.setBold(formato, negrita);
    StyleConstants.setItalic(formato, cursiva);
    StyleConstants.setUnderline(formato, subrayado);
    raya = conRaya;
    aplicarFormato();
  }

  private void aplicarFormato() {
    StyledDocument d = getStyledDocument();
    // Paragraph attributes carry the alignment and character attributes carry bold, italic and
    // underline. Passing false merges them with the existing attributes instead of replacing them.
    d.setParagraphAttributes(0, d.getLength(), formato, false);
    d.setCharacterAttributes(0, d.getLength(), formato, false);
  }

  @Override
  public void setText(String t) {
    // The new text does not carry the earlier format, so the format is applied again.
    super.setText(t);
    aplicarFormato();
  }

  /** Pone una imagen de la aplicación (por ejemplo una llave) como contenido. */
  public void setImagen(String fichero) {
    URL u = getClass().getResource(Aplicacion.DIRECTORIO_IMAGES + fichero);
    if (u != null) {
      // Earlier text is cleared only when the image is found; a missing file leaves the content
      // unchanged.
      setText("");
      insertIcon(new ImageIcon(u));
    }
  }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    if (raya) {
      g.setColor(getForeground());
      // The line is drawn on height - 1, the last visible row of pixels.
      g.drawLine(0, getHeight() - 1, getWidth(), getHeight() - 1);
    }
  }
}
