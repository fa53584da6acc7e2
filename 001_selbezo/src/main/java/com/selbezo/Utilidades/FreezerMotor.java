package com.selbezo.Utilidades;

import com.selbezo.motorreglas.Motor.IMotor;
import com.selbezo.motorreglas.Motor.MotorReglas;

/**
 * Congela la posición de un motor (puntero actual y cursores de todas las tablas) para devolverlo
 * a ella después de recorrer tablas o declaraciones: freeze() la guarda, unfreeze() la restaura y
 * cancelfreeze() la descarta dejando el motor donde esté (otro IMotor sólo puede soltar la posición
 * guardada con loadMotorStatus(), que lo devuelve a ella).
 */
public class FreezerMotor {

    private final IMotor motor;
    private Object estado;

    public FreezerMotor(IMotor motor) {
        this.motor = motor;
    }

    public void freeze() {
        if (motor instanceof MotorReglas)
            estado = ((MotorReglas) motor).capturaEstado();
        else if (motor != null) {
            motor.saveMotorStatus();
            estado = Boolean.TRUE;
        }
    }

    public void unfreeze() {
        if (estado == null)
            return;
        if (motor instanceof MotorReglas)
            ((MotorReglas) motor).recuperaEstado(estado);
        else
            motor.loadMotorStatus();
        estado = null;
    }

    public void cancelfreeze() {
        if (estado != null && !(motor instanceof MotorReglas))
            motor.loadMotorStatus();
        estado = null;
    }

    public boolean isFreezed() {
        return estado != null;
    }
}
