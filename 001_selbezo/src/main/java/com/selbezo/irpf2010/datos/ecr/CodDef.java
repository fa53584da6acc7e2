package com.selbezo.irpf2010.datos.ecr;

/**
 * Guarda información referente a los elementos del formulario. Esta
 * información tendrá el siguiente formato:
 * TIPOENTIDAD (4 caracteres hexadecimales)
 * DEFINICIONFORMULARIO (4 caracteres hexadecimales)
 * PLANTILLATELEMATICA (6 caracteres hexadecimales)
 * <p/>
 * Cada parte se obtiene bajo demanda, como texto o como valor numérico.
 */
public class CodDef {

    // Códigos de tipo de entidad.
    public static final int TE_EECC = 0x8000;
    public static final int TE_EECC_INTEGRA = 0x8001;
    public static final int TE_EECC_INMEDIATA = 0x8100;
    public static final int TE_AEAT = 0x4000;
    public static final int TE_CCAA = 0x2000;
    public static final int TE_CCAA_CITRIX = 0x8100;
    // Códigos de definición de formulario.
    public static final int DF_EECC_Y_CCAA = 0xe340;
    public static final int DF_CCAA_CITRIX_Y_NUEVA_Y_AEAT = 0xf5a0;
    @Deprecated
    public static final int DF_AEAT = 0xf5a0;
    // Códigos de plantilla telemática usados por EECC
    public static final int PT_EECC_Y_EECC_INTEGRA = 0xfe0402;
    public static final int PT_EECC_INMEDIATA = 0xffc412;
    // Códigos de plantilla telemática usados por AEAT y nueva Aplicación.
    public static final int PT_AEAT_Y_NUEVA = 0xbb4215;
    // Códigos de plantilla telemática usados por CCAA
    public static final int PT_CCAA = 0xffc212;
    public static final int PT_CCAA_CITRIX = 0x8b4215;
    private final String coddef;
    private String codigoDFAsString = null;
    private int codigoDF = -1;
    private String codigoPTAsString = null;
    private int codigoPT = -1;
    private String codigoTipoEntidadAsString;
    private int codigoTipoEntidad = -1;

    /**
     * The string is not checked here; a null or malformed value only fails when a getter first
     * reads it. Example: "8000e340fe0402" gives entity 0x8000, form 0xe340 and template 0xfe0402.
     */
    public CodDef(String coddef) {
        this.coddef = coddef;
    }

    public int getCodigoDF(){
        // -1 marks "not yet parsed". At most six hex digits never yield a negative int, so a
        // parsed value can never be mistaken for the marker.
        if(codigoDF == -1){
            // A non-hex part throws NumberFormatException, and nothing is cached, so every later
            // call retries and throws again.
            codigoDF = Integer.parseInt(getCodigoDFAsString(),16);
        }
        return codigoDF;
    }

    public String getCodigoDFAsString() {
        if (codigoDFAsString == null) {
            // Characters 4 to 7. A string shorter than 8 characters throws
            // StringIndexOutOfBoundsException.
            codigoDFAsString = coddef.substring(4, 8);
        }
        return codigoDFAsString;
    }
    
    public int getCodigoPT(){
        if(codigoPT == -1){
            codigoPT = Integer.parseInt(getCodigoPTAsString(),16);
        }
        return codigoPT;
    }

    public String getCodigoPTAsString() {
        if (codigoPTAsString == null) {
            // Characters 8 to 13. The string needs at least 14 characters; anything after them is
            // ignored.
            codigoPTAsString = coddef.substring(8, 14);
        }
        return codigoPTAsString;
    }

    public String getCodigoTipoEntidadAsString() {
        if (codigoTipoEntidadAsString == null) {
            // The first four characters hold the entity type.
            codigoTipoEntidadAsString = coddef.substring(0, 4);
        }
        return codigoTipoEntidadAsString;
    }
    
    public int getCodigoTipoEntidad(){
        if(codigoTipoEntidad == -1){
            codigoTipoEntidad = Integer.parseInt(getCodigoTipoEntidadAsString(),16);
        }
        return codigoTipoEntidad;
    }
}
