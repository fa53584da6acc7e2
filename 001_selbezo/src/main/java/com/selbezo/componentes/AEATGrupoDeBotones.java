package com.selbezo.componentes;

import com.selbezo.motorreglas.Motor.IMotor;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;

/**
 * Grupo de opciones excluyentes cuyas opciones son partidas lógicas del motor: cuando el usuario
 * elige una, las que deja de estar marcadas pasan a "false" en el motor.
 */
public class AEATGrupoDeBotones extends ButtonGroup {

  private static final long serialVersionUID = 1L;

  private final IMotor motor;

  public AEATGrupoDeBotones(IMotor motor) {
    super();
    this.motor = motor;
  }

  @Override
  public void add(final AbstractButton b) {
    super.add(b);
    b.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        // Only a user deselection reaches the engine. Loads are skipped so that cargar() setting a
        // button does not write back, and only a part still "true" is set to "false".
        if (e.getStateChange() == ItemEvent.DESELECTED && !AEATmotorListener.enCarga() && motor != null
            && b.getName() != null && "true".equalsIgnoreCase(motor.obtenerPartidaString(b.getName()))) {
          motor.partidaModificada(b.getName(), "false");
        }
      }
    });
  }
}
