package com.selbezo.irpf2010;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.aplicacion.Constantes;

/**
 *
 *
 * The class <code>Irpf2010</code> constitutes the Irpf2010 main application window. <p>
 *
 * This class extends from parent class Aplicacion of the framework. <p>
 *
 * @see com.selbezo.aplicacion.Aplicacion
 *
 *
 */
public class Irpf2010 extends Aplicacion {

    private static final long serialVersionUID = 8981276432710951893L;

    
    private static boolean bConjunta = false;
    private static boolean bConyuge = false;
    public String FECHA_INICIO_CAMPANYA = "15042009";

    

    public static boolean esVersionMayor10() {
        try {
            //es ver 10 si no empieza por 0
            return !Constantes.getVersion().trim().startsWith("0");
        } catch (Exception e) {
            return true;
        }
    }

    public void configurarImpresion() {
    }

    public static void setBConjunta(boolean bConjunta) {
        Irpf2010.bConjunta = bConjunta;
    }

    public static boolean isBConjunta() {
        return bConjunta;
    }

    public static void setBConyuge(boolean bConyuge) {
        Irpf2010.bConyuge = bConyuge;
    }

    public static boolean isBConyuge() {
        return bConyuge;
    }

}
