-- Tablas locales de referencia de la aplicación (AccesoDatLocal, AccesoDatVias, AccesoModulos).
-- Se crean en la base de datos local la primera vez que faltan.

-- Fichero de datos fiscales: una fila por tipo de registro, en el orden en que se presentan.
-- VENTANA es el diálogo de detalle del tipo ('null' = sin diálogo); TRASLADABLE 1 = se puede
-- trasladar a la declaración.
CREATE TABLE DFLISTASE (CLAVEDF VARCHAR(3) NOT NULL PRIMARY KEY, ORDEN INT NOT NULL, TITULO VARCHAR(80) NOT NULL,
  VENTANA VARCHAR(40) NOT NULL, TRASLADABLE VARCHAR(1) NOT NULL, ACUMULABLE VARCHAR(1) NOT NULL);
INSERT INTO DFLISTASE VALUES
 ('DI', 0, 'Datos identificativos', 'null', '1', '0'),
 ('DG', 1, 'Datos generales', 'null', '1', '0'),
 ('TI', 2, 'Titulares', 'JPanelDFTroceaNombre', '1', '0'),
 ('DE', 3, 'Descendientes', 'JPanelDFTroceaNombre', '1', '1'),
 ('AS', 4, 'Ascendientes', 'JPanelDFTroceaNombre', '1', '1'),
 ('DOM', 5, 'Domicilio fiscal', 'null', '1', '0'),
 ('DEX', 6, 'Domicilio en el extranjero', 'null', '1', '0'),
 ('RTA', 7, 'Rendimientos del trabajo', 'null', '1', '1'),
 ('RTD', 8, 'Gastos deducibles de los rendimientos del trabajo', 'null', '1', '1'),
 ('RTB', 9, 'Contribuciones empresariales a sistemas de previsión social', 'null', '1', '1'),
 ('RTC', 10, 'Atrasos de rendimientos del trabajo', 'null', '0', '1'),
 ('PP', 11, 'Aportaciones a planes de pensiones', 'JDlgDFPlanesPensiones', '1', '1'),
 ('AG', 12, 'Cuentas de otros titulares', 'null', '0', '1'),
 ('IP', 13, 'Imputaciones de rentas', 'null', '0', '1'),
 ('EV', 14, 'Premios', 'null', '1', '1'),
 ('CB', 15, 'Cuentas bancarias', 'null', '1', '1'),
 ('LT', 16, 'Letras del Tesoro', 'JDlgDFGastos', '1', '1'),
 ('FIE', 17, 'Dividendos y primas de asistencia a juntas', 'null', '1', '1'),
 ('FIC', 18, 'Fondos de inversión', 'null', '0', '1'),
 ('TV', 19, 'Transmisiones de valores', 'null', '0', '1'),
 ('REA', 20, 'Rendimientos de actividades económicas', 'null', '1', '1'),
 ('REG', 21, 'Ganancias y pérdidas patrimoniales', 'JDlgDFGastos', '1', '1'),
 ('RI', 22, 'Rendimientos de otros activos financieros', 'JDlgDFGastos', '1', '1'),
 ('SG', 23, 'Seguros de vida e invalidez', 'JDlgDFSeguros', '1', '1'),
 ('AR', 24, 'Arrendamientos de inmuebles', 'null', '0', '1'),
 ('DN', 25, 'Donativos', 'JDlgDFDonaciones', '1', '1'),
 ('PH', 26, 'Préstamos hipotecarios', 'JDlgDFPrestamosHipotecarios', '1', '1'),
 ('PF', 27, 'Pagos fraccionados', 'null', '1', '1'),
 ('CT', 28, 'Cuotas sindicales y colegiales', 'null', '0', '1'),
 ('UR', 29, 'Inmuebles', 'JDlgDFInmuebles', '1', '1'),
 ('NO', 30, 'Otras informaciones', 'null', '0', '1'),
 ('DM', 31, 'Deducción por maternidad', 'null', '1', '1'),
 ('SC', 32, 'Subvenciones y ayudas', 'null', '0', '1'),
 ('CC', 33, 'Deducciones autonómicas', 'null', '1', '1'),
 ('CU', 34, 'Cuentas vivienda', 'null', '1', '1');

-- Diseño de registro: campos de cada tipo en el orden del fichero (ORDEN). TIPO: X texto,
-- N número (LONGITUD enteros más DECIMALES), D fecha aaaammdd. ENFICHERO 0 = columna de la tabla
-- que no viene en el fichero; VISIBLE 0 = campo del fichero que no se muestra.
CREATE TABLE DFCAMPOSX (CLAVEDF VARCHAR(3) NOT NULL, ORDEN INT NOT NULL, TIPO VARCHAR(1) NOT NULL,
  LONGITUD DOUBLE NOT NULL, DECIMALES DOUBLE NOT NULL, ENFICHERO INT NOT NULL, VISIBLE INT NOT NULL,
  PRIMARY KEY (CLAVEDF, ORDEN));
CREATE TABLE DFCAMPOSE (CLAVEDF VARCHAR(3) NOT NULL, ORDEN INT NOT NULL, NOMBRE VARCHAR(60) NOT NULL,
  PRIMARY KEY (CLAVEDF, ORDEN));
INSERT INTO DFCAMPOSX VALUES
 ('DI', 1, 'X', 9, 0, 1, 1), ('DI', 2, 'X', 40, 0, 1, 1), ('DI', 3, 'X', 1, 0, 1, 1), ('DI', 4, 'D', 8, 0, 1, 1),
 ('DI', 5, 'D', 8, 0, 1, 1), ('DI', 6, 'X', 20, 0, 0, 1), ('DI', 7, 'X', 20, 0, 0, 1), ('DI', 8, 'X', 20, 0, 0, 1),
 ('DG', 1, 'X', 7, 0, 1, 1), ('DG', 2, 'X', 1, 0, 1, 1), ('DG', 3, 'X', 1, 0, 1, 1), ('DG', 4, 'X', 1, 0, 1, 1),
 ('TI', 1, 'X', 7, 0, 1, 1), ('TI', 2, 'X', 3, 0, 1, 1), ('TI', 3, 'X', 11, 0, 1, 0), ('TI', 4, 'X', 9, 0, 1, 1),
 ('TI', 5, 'X', 40, 0, 1, 1), ('TI', 6, 'X', 2, 0, 1, 1), ('TI', 7, 'D', 8, 0, 1, 1), ('TI', 8, 'X', 1, 0, 1, 1),
 ('TI', 9, 'X', 1, 0, 1, 0), ('TI', 10, 'D', 8, 0, 1, 1), ('TI', 11, 'X', 2, 0, 1, 1), ('TI', 12, 'X', 1, 0, 1, 1),
 ('TI', 13, 'X', 1, 0, 1, 1), ('TI', 14, 'X', 1, 0, 1, 1), ('TI', 15, 'X', 1, 0, 1, 1), ('TI', 16, 'X', 20, 0, 0, 1),
 ('TI', 17, 'X', 20, 0, 0, 1), ('TI', 18, 'X', 20, 0, 0, 1),
 ('DE', 1, 'X', 7, 0, 1, 1), ('DE', 2, 'X', 3, 0, 1, 1), ('DE', 3, 'X', 11, 0, 1, 0), ('DE', 4, 'X', 9, 0, 1, 1),
 ('DE', 5, 'X', 40, 0, 1, 1), ('DE', 6, 'X', 3, 0, 1, 1), ('DE', 7, 'D', 8, 0, 1, 1), ('DE', 8, 'D', 8, 0, 1, 1),
 ('DE', 9, 'X', 1, 0, 1, 1), ('DE', 10, 'X', 1, 0, 1, 1), ('DE', 11, 'X', 2, 0, 1, 1), ('DE', 12, 'X', 1, 0, 1, 1),
 ('DE', 13, 'X', 1, 0, 1, 1), ('DE', 14, 'X', 1, 0, 1, 1), ('DE', 15, 'X', 1, 0, 1, 1), ('DE', 16, 'N', 12, 2, 1, 1),
 ('DE', 17, 'X', 20, 0, 0, 1), ('DE', 18, 'X', 20, 0, 0, 1), ('DE', 19, 'X', 20, 0, 0, 1),
 ('DOM', 1, 'X', 7, 0, 1, 1), ('DOM', 2, 'X', 1, 0, 1, 1), ('DOM', 3, 'X', 2, 0, 1, 1), ('DOM', 4, 'X', 5, 0, 1, 1),
 ('DOM', 5, 'X', 50, 0, 1, 1), ('DOM', 6, 'X', 3, 0, 1, 1), ('DOM', 7, 'X', 5, 0, 1, 1), ('DOM', 8, 'X', 3, 0, 1, 1),
 ('DOM', 9, 'X', 3, 0, 1, 1), ('DOM', 10, 'X', 3, 0, 1, 1), ('DOM', 11, 'X', 3, 0, 1, 1), ('DOM', 12, 'X', 3, 0, 1, 1),
 ('DOM', 13, 'X', 3, 0, 1, 1), ('DOM', 14, 'X', 40, 0, 1, 1), ('DOM', 15, 'X', 30, 0, 1, 1), ('DOM', 16, 'X', 5, 0, 1, 1),
 ('DOM', 17, 'X', 30, 0, 1, 1), ('DOM', 18, 'X', 9, 0, 1, 1), ('DOM', 19, 'X', 9, 0, 1, 1), ('DOM', 20, 'X', 30, 0, 1, 1),
 ('RTA', 1, 'X', 7, 0, 1, 1), ('RTA', 2, 'X', 9, 0, 1, 1), ('RTA', 3, 'X', 40, 0, 1, 1), ('RTA', 4, 'X', 1, 0, 1, 1),
 ('RTA', 5, 'N', 12, 2, 1, 1), ('RTA', 6, 'N', 12, 2, 1, 1), ('RTA', 7, 'N', 12, 2, 1, 1), ('RTA', 8, 'N', 12, 2, 1, 1),
 ('RTA', 9, 'N', 12, 2, 1, 1), ('RTA', 10, 'N', 12, 2, 1, 1), ('RTA', 11, 'N', 12, 2, 1, 1), ('RTA', 12, 'N', 12, 2, 0, 1);
INSERT INTO DFCAMPOSE VALUES
 ('DI', 1, 'NIF'), ('DI', 2, 'Apellidos y nombre'), ('DI', 3, 'Datos anteriores'), ('DI', 4, 'Fecha datos anteriores'),
 ('DI', 5, 'Fecha de proceso'), ('DI', 6, 'Nombre'), ('DI', 7, 'Primer apellido'), ('DI', 8, 'Segundo apellido'),
 ('DG', 1, 'Clave'), ('DG', 2, 'Estado civil'), ('DG', 3, 'Cónyuge no residente'), ('DG', 4, 'Nacimientos en el ejercicio'),
 ('TI', 1, 'Clave'), ('TI', 2, 'Tipo'), ('TI', 3, 'Reservado'), ('TI', 4, 'NIF'), ('TI', 5, 'Apellidos y nombre'),
 ('TI', 6, 'Discapacidad'), ('TI', 7, 'Fecha de nacimiento'), ('TI', 8, 'Sexo'), ('TI', 9, 'Reservado'),
 ('TI', 10, 'Fecha de fallecimiento'), ('TI', 11, 'Comunidad autónoma'), ('TI', 12, 'Movilidad geográfica'),
 ('TI', 13, 'Cambio de vivienda'), ('TI', 14, 'Trabajador activo discapacitado'), ('TI', 15, 'Residente'),
 ('TI', 16, 'Nombre'), ('TI', 17, 'Primer apellido'), ('TI', 18, 'Segundo apellido'),
 ('DE', 1, 'Clave'), ('DE', 2, 'Número'), ('DE', 3, 'Reservado'), ('DE', 4, 'NIF'), ('DE', 5, 'Apellidos y nombre'),
 ('DE', 6, 'Discapacidad'), ('DE', 7, 'Fecha de nacimiento'), ('DE', 8, 'Fecha de adopción'), ('DE', 9, 'Vinculación'),
 ('DE', 10, 'Otras situaciones'), ('DE', 11, 'Comunidad autónoma'), ('DE', 12, 'Unidad familiar'), ('DE', 13, 'Sexo'),
 ('DE', 14, 'Movilidad geográfica'), ('DE', 15, 'Trabajador activo discapacitado'), ('DE', 16, 'Rentas'),
 ('DE', 17, 'Nombre'), ('DE', 18, 'Primer apellido'), ('DE', 19, 'Segundo apellido'),
 ('DOM', 1, 'Clave'), ('DOM', 2, 'Situación'), ('DOM', 3, 'Tipo'), ('DOM', 4, 'Tipo de vía'), ('DOM', 5, 'Nombre de la vía'),
 ('DOM', 6, 'Tipo de numeración'), ('DOM', 7, 'Número'), ('DOM', 8, 'Calificador'), ('DOM', 9, 'Bloque'), ('DOM', 10, 'Portal'),
 ('DOM', 11, 'Escalera'), ('DOM', 12, 'Planta'), ('DOM', 13, 'Puerta'), ('DOM', 14, 'Complemento'), ('DOM', 15, 'Localidad'),
 ('DOM', 16, 'Código postal'), ('DOM', 17, 'Municipio'), ('DOM', 18, 'Teléfono móvil'), ('DOM', 19, 'Teléfono'),
 ('DOM', 20, 'Provincia'),
 ('RTA', 1, 'Clave'), ('RTA', 2, 'NIF del pagador'), ('RTA', 3, 'Pagador'), ('RTA', 4, 'Clave de percepción'),
 ('RTA', 5, 'Percepciones dinerarias'), ('RTA', 6, 'Retenciones'), ('RTA', 7, 'Valoración en especie'),
 ('RTA', 8, 'Ingresos a cuenta'), ('RTA', 9, 'Ingresos a cuenta repercutidos'), ('RTA', 10, 'Gastos deducibles'),
 ('RTA', 11, 'Reducciones'), ('RTA', 12, 'Importe computable');
-- Domicilio en el extranjero (registro DOM de tipo 21), ascendientes y datos económicos.
INSERT INTO DFCAMPOSX VALUES
 ('DEX', 1, 'X', 7, 0, 1, 1), ('DEX', 2, 'X', 1, 0, 1, 1), ('DEX', 3, 'X', 2, 0, 1, 1), ('DEX', 4, 'X', 5, 0, 1, 1),
 ('DEX', 5, 'X', 50, 0, 1, 1), ('DEX', 6, 'X', 3, 0, 1, 1), ('DEX', 7, 'X', 5, 0, 1, 1), ('DEX', 8, 'X', 3, 0, 1, 1),
 ('DEX', 9, 'X', 3, 0, 1, 1), ('DEX', 10, 'X', 3, 0, 1, 1), ('DEX', 11, 'X', 3, 0, 1, 1), ('DEX', 12, 'X', 3, 0, 1, 1),
 ('DEX', 13, 'X', 3, 0, 1, 1), ('DEX', 14, 'X', 40, 0, 1, 1), ('DEX', 15, 'X', 30, 0, 1, 1), ('DEX', 16, 'X', 5, 0, 1, 1),
 ('DEX', 17, 'X', 30, 0, 1, 1), ('DEX', 18, 'X', 9, 0, 1, 1), ('DEX', 19, 'X', 9, 0, 1, 1), ('DEX', 20, 'X', 30, 0, 1, 1),
 ('AS', 1, 'X', 7, 0, 1, 1), ('AS', 2, 'X', 3, 0, 1, 1), ('AS', 3, 'X', 11, 0, 1, 0), ('AS', 4, 'X', 9, 0, 1, 1),
 ('AS', 5, 'X', 40, 0, 1, 1), ('AS', 6, 'X', 2, 0, 1, 1), ('AS', 7, 'X', 1, 0, 1, 1), ('AS', 8, 'X', 1, 0, 1, 1),
 ('AS', 9, 'D', 8, 0, 1, 1), ('AS', 10, 'X', 20, 0, 0, 1), ('AS', 11, 'X', 20, 0, 0, 1), ('AS', 12, 'X', 20, 0, 0, 1),
 ('RTD', 1, 'X', 7, 0, 1, 1), ('RTD', 2, 'X', 9, 0, 1, 1), ('RTD', 3, 'X', 40, 0, 1, 1), ('RTD', 4, 'X', 1, 0, 1, 1),
 ('RTD', 5, 'N', 12, 2, 1, 1), ('RTB', 1, 'X', 7, 0, 1, 1), ('RTB', 2, 'X', 9, 0, 1, 1), ('RTB', 3, 'X', 40, 0, 1, 1),
 ('RTB', 4, 'X', 1, 0, 1, 1), ('RTB', 5, 'N', 12, 2, 1, 1), ('PP', 1, 'X', 7, 0, 1, 1), ('PP', 2, 'X', 9, 0, 1, 1),
 ('PP', 3, 'X', 40, 0, 1, 1), ('PP', 4, 'X', 1, 0, 1, 1), ('PP', 5, 'X', 2, 0, 1, 1), ('PP', 6, 'N', 12, 2, 1, 1),
 ('PP', 7, 'D', 8, 0, 1, 1), ('PP', 8, 'X', 9, 0, 1, 1), ('PP', 9, 'X', 30, 0, 0, 1), ('EV', 1, 'X', 7, 0, 1, 1),
 ('EV', 2, 'X', 9, 0, 1, 1), ('EV', 3, 'X', 40, 0, 1, 1), ('EV', 4, 'X', 1, 0, 1, 1), ('EV', 5, 'N', 12, 2, 1, 1),
 ('EV', 6, 'N', 12, 2, 1, 1), ('CB', 1, 'X', 7, 0, 1, 1), ('CB', 2, 'X', 9, 0, 1, 1), ('CB', 3, 'X', 40, 0, 1, 1),
 ('CB', 4, 'X', 20, 0, 1, 1), ('CB', 5, 'X', 1, 0, 1, 1), ('CB', 6, 'N', 3, 2, 1, 1), ('CB', 7, 'N', 12, 2, 1, 1),
 ('CB', 8, 'N', 12, 2, 1, 1), ('LT', 1, 'X', 7, 0, 1, 1), ('LT', 2, 'X', 9, 0, 1, 1), ('LT', 3, 'X', 40, 0, 1, 1),
 ('LT', 4, 'D', 8, 0, 1, 1), ('LT', 5, 'D', 8, 0, 1, 1), ('LT', 6, 'N', 12, 2, 1, 1), ('LT', 7, 'N', 12, 2, 1, 1),
 ('LT', 8, 'N', 12, 2, 1, 1), ('LT', 9, 'N', 12, 2, 1, 1), ('LT', 10, 'X', 14, 0, 0, 1), ('FIE', 1, 'X', 7, 0, 1, 1),
 ('FIE', 2, 'X', 9, 0, 1, 1), ('FIE', 3, 'X', 40, 0, 1, 1), ('FIE', 4, 'X', 1, 0, 1, 1), ('FIE', 5, 'N', 12, 2, 1, 1),
 ('FIE', 6, 'N', 12, 2, 1, 1), ('REA', 1, 'X', 7, 0, 1, 1), ('REA', 2, 'X', 9, 0, 1, 1), ('REA', 3, 'X', 40, 0, 1, 1),
 ('REA', 4, 'X', 4, 0, 1, 1), ('REA', 5, 'N', 12, 2, 1, 1), ('REA', 6, 'X', 1, 0, 1, 1), ('REA', 7, 'X', 1, 0, 1, 1),
 ('REA', 8, 'N', 12, 2, 1, 1), ('REG', 1, 'X', 7, 0, 1, 1), ('REG', 2, 'X', 9, 0, 1, 1), ('REG', 3, 'X', 40, 0, 1, 1),
 ('REG', 4, 'X', 12, 0, 1, 1), ('REG', 5, 'D', 8, 0, 1, 1), ('REG', 6, 'X', 3, 0, 1, 1), ('REG', 7, 'X', 1, 0, 1, 1),
 ('REG', 8, 'N', 12, 2, 1, 1), ('REG', 9, 'N', 12, 2, 1, 1), ('REG', 10, 'N', 12, 2, 1, 1), ('REG', 11, 'X', 14, 0, 0, 1),
 ('RI', 1, 'X', 7, 0, 1, 1), ('RI', 2, 'X', 9, 0, 1, 1), ('RI', 3, 'X', 40, 0, 1, 1), ('RI', 4, 'X', 12, 0, 1, 1),
 ('RI', 5, 'D', 8, 0, 1, 1), ('RI', 6, 'X', 1, 0, 1, 1), ('RI', 7, 'N', 12, 2, 1, 1), ('RI', 8, 'N', 12, 2, 1, 1),
 ('RI', 9, 'N', 12, 2, 1, 1), ('RI', 10, 'X', 14, 0, 0, 1), ('SG', 1, 'X', 7, 0, 1, 1), ('SG', 2, 'X', 9, 0, 1, 1),
 ('SG', 3, 'X', 40, 0, 1, 1), ('SG', 4, 'X', 1, 0, 1, 1), ('SG', 5, 'N', 12, 2, 1, 1), ('SG', 6, 'N', 12, 2, 1, 1),
 ('SG', 7, 'D', 8, 0, 1, 1), ('SG', 8, 'X', 14, 0, 0, 1), ('SG', 9, 'X', 14, 0, 0, 1), ('DN', 1, 'X', 7, 0, 1, 1),
 ('DN', 2, 'X', 9, 0, 1, 1), ('DN', 3, 'X', 40, 0, 1, 1), ('DN', 4, 'X', 1, 0, 1, 1), ('DN', 5, 'X', 1, 0, 1, 1),
 ('DN', 6, 'N', 12, 2, 1, 1), ('DN', 7, 'X', 2, 0, 1, 1), ('DN', 8, 'X', 1, 0, 1, 1), ('DN', 9, 'D', 8, 0, 1, 1),
 ('DN', 10, 'X', 10, 0, 0, 1), ('PH', 1, 'X', 7, 0, 1, 1), ('PH', 2, 'X', 9, 0, 1, 1), ('PH', 3, 'X', 40, 0, 1, 1),
 ('PH', 4, 'X', 20, 0, 1, 1), ('PH', 5, 'D', 8, 0, 1, 1), ('PH', 6, 'N', 12, 2, 1, 1), ('PH', 7, 'N', 12, 2, 1, 1),
 ('PH', 8, 'N', 12, 2, 1, 1), ('PH', 9, 'X', 15, 0, 0, 1), ('PH', 10, 'X', 10, 0, 0, 1), ('PH', 11, 'X', 2, 0, 0, 1),
 ('PF', 1, 'X', 7, 0, 1, 1), ('PF', 2, 'X', 3, 0, 1, 1), ('PF', 3, 'X', 1, 0, 1, 1), ('PF', 4, 'D', 8, 0, 1, 1),
 ('PF', 5, 'N', 12, 2, 1, 1), ('UR', 1, 'X', 7, 0, 1, 1), ('UR', 2, 'X', 20, 0, 1, 1), ('UR', 3, 'X', 50, 0, 1, 1),
 ('UR', 4, 'X', 5, 0, 1, 1), ('UR', 5, 'X', 30, 0, 1, 1), ('UR', 6, 'X', 30, 0, 1, 1), ('UR', 7, 'D', 8, 0, 1, 1),
 ('UR', 8, 'N', 12, 2, 1, 1), ('UR', 9, 'X', 4, 0, 1, 1), ('UR', 10, 'X', 1, 0, 1, 1), ('UR', 11, 'X', 1, 0, 1, 1),
 ('UR', 12, 'X', 1, 0, 1, 1), ('UR', 13, 'N', 12, 2, 1, 1), ('UR', 14, 'X', 1, 0, 1, 1), ('UR', 15, 'X', 2, 0, 1, 1),
 ('UR', 16, 'N', 3, 2, 1, 1), ('UR', 17, 'X', 3, 0, 1, 1), ('UR', 18, 'X', 1, 0, 1, 1), ('UR', 19, 'X', 1, 0, 1, 1),
 ('UR', 20, 'X', 1, 0, 1, 1), ('UR', 21, 'X', 2, 0, 0, 1), ('UR', 22, 'X', 14, 0, 0, 1), ('UR', 23, 'X', 2, 0, 0, 1),
 ('UR', 24, 'X', 2, 0, 0, 1), ('DM', 1, 'X', 7, 0, 1, 1), ('DM', 2, 'X', 9, 0, 1, 1), ('DM', 3, 'X', 40, 0, 1, 1),
 ('DM', 4, 'D', 8, 0, 1, 1), ('DM', 5, 'X', 2, 0, 1, 1), ('DM', 6, 'N', 12, 2, 1, 1), ('CC', 1, 'X', 7, 0, 1, 1),
 ('CC', 2, 'X', 9, 0, 1, 1), ('CC', 3, 'X', 30, 0, 1, 1), ('CC', 4, 'X', 3, 0, 1, 1), ('CC', 5, 'N', 12, 2, 1, 1),
 ('CU', 1, 'X', 7, 0, 1, 1), ('CU', 2, 'X', 9, 0, 1, 1), ('CU', 3, 'X', 1, 0, 1, 1), ('CU', 4, 'X', 40, 0, 1, 1),
 ('CU', 5, 'X', 20, 0, 1, 1), ('CU', 6, 'D', 8, 0, 1, 1), ('CU', 7, 'N', 12, 2, 1, 1), ('RTC', 1, 'X', 7, 0, 1, 1),
 ('RTC', 2, 'X', 9, 0, 1, 1), ('RTC', 3, 'X', 40, 0, 1, 1), ('RTC', 4, 'X', 1, 0, 1, 1), ('RTC', 5, 'X', 4, 0, 1, 1),
 ('RTC', 6, 'N', 12, 2, 1, 1), ('RTC', 7, 'N', 12, 2, 1, 1), ('AG', 1, 'X', 7, 0, 1, 1), ('AG', 2, 'X', 9, 0, 1, 1),
 ('AG', 3, 'X', 40, 0, 1, 1), ('AG', 4, 'X', 1, 0, 1, 1), ('AG', 5, 'X', 20, 0, 1, 1), ('AG', 6, 'X', 9, 0, 1, 1),
 ('IP', 1, 'X', 7, 0, 1, 1), ('IP', 2, 'X', 9, 0, 1, 1), ('IP', 3, 'X', 40, 0, 1, 1), ('IP', 4, 'X', 1, 0, 1, 1),
 ('IP', 5, 'N', 12, 2, 1, 1), ('FIC', 1, 'X', 7, 0, 1, 1), ('FIC', 2, 'X', 9, 0, 1, 1), ('FIC', 3, 'X', 40, 0, 1, 1),
 ('FIC', 4, 'X', 12, 0, 1, 1), ('FIC', 5, 'D', 8, 0, 1, 1), ('FIC', 6, 'N', 12, 2, 1, 1), ('FIC', 7, 'N', 12, 2, 1, 1),
 ('FIC', 8, 'N', 12, 2, 1, 1), ('TV', 1, 'X', 7, 0, 1, 1), ('TV', 2, 'X', 9, 0, 1, 1), ('TV', 3, 'X', 40, 0, 1, 1),
 ('TV', 4, 'X', 12, 0, 1, 1), ('TV', 5, 'D', 8, 0, 1, 1), ('TV', 6, 'X', 12, 0, 1, 1), ('TV', 7, 'X', 1, 0, 1, 1),
 ('TV', 8, 'N', 12, 2, 1, 1), ('TV', 9, 'N', 12, 2, 1, 1), ('TV', 10, 'N', 12, 2, 1, 1), ('TV', 11, 'X', 1, 0, 1, 1),
 ('AR', 1, 'X', 7, 0, 1, 1), ('AR', 2, 'X', 9, 0, 1, 1), ('AR', 3, 'X', 40, 0, 1, 1), ('AR', 4, 'X', 1, 0, 1, 1),
 ('AR', 5, 'X', 20, 0, 1, 1), ('AR', 6, 'N', 12, 2, 1, 1), ('AR', 7, 'N', 12, 2, 1, 1), ('CT', 1, 'X', 7, 0, 1, 1),
 ('CT', 2, 'X', 9, 0, 1, 1), ('CT', 3, 'X', 40, 0, 1, 1), ('CT', 4, 'X', 1, 0, 1, 1), ('CT', 5, 'N', 12, 2, 1, 1),
 ('NO', 1, 'X', 7, 0, 1, 1), ('NO', 2, 'X', 100, 0, 1, 1), ('SC', 1, 'X', 7, 0, 1, 1), ('SC', 2, 'X', 9, 0, 1, 1),
 ('SC', 3, 'X', 40, 0, 1, 1), ('SC', 4, 'X', 1, 0, 1, 1), ('SC', 5, 'N', 12, 2, 1, 1), ('SC', 6, 'N', 12, 2, 1, 1);
INSERT INTO DFCAMPOSE VALUES
 ('DEX', 1, 'Clave'), ('DEX', 2, 'Situación'), ('DEX', 3, 'Tipo'), ('DEX', 4, 'Tipo de vía'),
 ('DEX', 5, 'Nombre de la vía'), ('DEX', 6, 'Tipo de numeración'), ('DEX', 7, 'Número'), ('DEX', 8, 'Calificador'),
 ('DEX', 9, 'Bloque'), ('DEX', 10, 'Portal'), ('DEX', 11, 'Escalera'), ('DEX', 12, 'Planta'),
 ('DEX', 13, 'Puerta'), ('DEX', 14, 'Complemento'), ('DEX', 15, 'Localidad'), ('DEX', 16, 'Código postal'),
 ('DEX', 17, 'Municipio'), ('DEX', 18, 'Teléfono móvil'), ('DEX', 19, 'Teléfono'), ('DEX', 20, 'País'),
 ('AS', 1, 'Clave'), ('AS', 2, 'Número'), ('AS', 3, 'Reservado'), ('AS', 4, 'NIF'),
 ('AS', 5, 'Apellidos y nombre'), ('AS', 6, 'Discapacidad'), ('AS', 7, 'Convivencia'), ('AS', 8, 'Vinculación'),
 ('AS', 9, 'Fecha de nacimiento'), ('AS', 10, 'Nombre'), ('AS', 11, 'Primer apellido'), ('AS', 12, 'Segundo apellido'),
 ('RTD', 1, 'Clave'), ('RTD', 2, 'NIF del pagador'), ('RTD', 3, 'Pagador'), ('RTD', 4, 'Clave del gasto'),
 ('RTD', 5, 'Importe'), ('RTB', 1, 'Clave'), ('RTB', 2, 'NIF del pagador'), ('RTB', 3, 'Pagador'),
 ('RTB', 4, 'Régimen'), ('RTB', 5, 'Importe'), ('PP', 1, 'Clave'), ('PP', 2, 'NIF de la entidad'),
 ('PP', 3, 'Entidad'), ('PP', 4, 'Clave de la aportación'), ('PP', 5, 'Subclave'), ('PP', 6, 'Importe'),
 ('PP', 7, 'Fecha de la aportación'), ('PP', 8, 'NIF del discapacitado'), ('PP', 9, 'Reducción'), ('EV', 1, 'Clave'),
 ('EV', 2, 'NIF del pagador'), ('EV', 3, 'Pagador'), ('EV', 4, 'Metálico (M) o especie (E)'), ('EV', 5, 'Importe o valoración'),
 ('EV', 6, 'Retención o ingreso a cuenta'), ('CB', 1, 'Clave'), ('CB', 2, 'NIF de la entidad'), ('CB', 3, 'Entidad'),
 ('CB', 4, 'Código de la cuenta'), ('CB', 5, 'Tipo de cuenta'), ('CB', 6, 'Porcentaje de titularidad'), ('CB', 7, 'Intereses'),
 ('CB', 8, 'Retenciones'), ('LT', 1, 'Clave'), ('LT', 2, 'NIF de la entidad'), ('LT', 3, 'Entidad'),
 ('LT', 4, 'Fecha de adquisición'), ('LT', 5, 'Fecha de amortización o transmisión'), ('LT', 6, 'Valor de adquisición'), ('LT', 7, 'Valor de amortización o transmisión'),
 ('LT', 8, 'Rendimiento'), ('LT', 9, 'Retenciones'), ('LT', 10, 'Gastos'), ('FIE', 1, 'Clave'),
 ('FIE', 2, 'NIF de la entidad'), ('FIE', 3, 'Entidad'), ('FIE', 4, 'Con exención (1) o sin ella (2)'), ('FIE', 5, 'Importe íntegro'),
 ('FIE', 6, 'Retenciones'), ('REA', 1, 'Clave'), ('REA', 2, 'NIF del pagador'), ('REA', 3, 'Pagador'),
 ('REA', 4, 'Epígrafe IAE'), ('REA', 5, 'Ingresos íntegros'), ('REA', 6, 'Clave de la actividad'), ('REA', 7, 'Método de estimación'),
 ('REA', 8, 'Retenciones'), ('REG', 1, 'Clave'), ('REG', 2, 'NIF de la entidad'), ('REG', 3, 'Entidad'),
 ('REG', 4, 'Código del valor'), ('REG', 5, 'Fecha de la operación'), ('REG', 6, 'Clave de la operación'), ('REG', 7, 'Ganancia o pérdida'),
 ('REG', 8, 'Importe o valor de transmisión'), ('REG', 9, 'Valor de adquisición'), ('REG', 10, 'Retenciones'), ('REG', 11, 'Gastos'),
 ('RI', 1, 'Clave'), ('RI', 2, 'NIF de la entidad'), ('RI', 3, 'Entidad'), ('RI', 4, 'Código del activo'),
 ('RI', 5, 'Fecha de la operación'), ('RI', 6, 'Operación'), ('RI', 7, 'Importe obtenido'), ('RI', 8, 'Rendimiento'),
 ('RI', 9, 'Retenciones'), ('RI', 10, 'Gastos'), ('SG', 1, 'Clave'), ('SG', 2, 'NIF de la entidad'),
 ('SG', 3, 'Entidad'), ('SG', 4, 'Modalidad'), ('SG', 5, 'Rendimiento'), ('SG', 6, 'Retenciones'),
 ('SG', 7, 'Fecha de contratación'), ('SG', 8, 'Rendimientos con reducción de 2006'), ('SG', 9, 'Rendimientos netos reducidos'), ('DN', 1, 'Clave'),
 ('DN', 2, 'NIF de la entidad'), ('DN', 3, 'Entidad'), ('DN', 4, 'Tipo de entidad'), ('DN', 5, 'Clave del donativo'),
 ('DN', 6, 'Importe'), ('DN', 7, 'Comunidad autónoma'), ('DN', 8, 'En especie'), ('DN', 9, 'Fecha del donativo'),
 ('DN', 10, 'Deducción'), ('PH', 1, 'Clave'), ('PH', 2, 'NIF de la entidad'), ('PH', 3, 'Entidad'),
 ('PH', 4, 'Identificación del préstamo'), ('PH', 5, 'Fecha de constitución'), ('PH', 6, 'Capital amortizado'), ('PH', 7, 'Intereses'),
 ('PH', 8, 'Otros gastos'), ('PH', 9, 'Inversión'), ('PH', 10, 'Fecha de adquisición'), ('PH', 11, 'Compensación fiscal'),
 ('PF', 1, 'Clave'), ('PF', 2, 'Modelo'), ('PF', 3, 'Periodo'), ('PF', 4, 'Fecha de ingreso'),
 ('PF', 5, 'Importe'), ('UR', 1, 'Clave'), ('UR', 2, 'Referencia catastral'), ('UR', 3, 'Dirección'),
 ('UR', 4, 'Código postal'), ('UR', 5, 'Municipio'), ('UR', 6, 'Provincia'), ('UR', 7, 'Fecha de adquisición'),
 ('UR', 8, 'Valor de adquisición'), ('UR', 9, 'Año de revisión catastral'), ('UR', 10, 'Clase de bien'), ('UR', 11, 'Clave'),
 ('UR', 12, 'Clasificación'), ('UR', 13, 'Valor catastral'), ('UR', 14, 'Valor revisado'), ('UR', 15, 'Derecho'),
 ('UR', 16, 'Porcentaje de titularidad'), ('UR', 17, 'Días a disposición'), ('UR', 18, 'Marca de uso'), ('UR', 19, 'Situación'),
 ('UR', 20, 'Uso'), ('UR', 21, 'Varios usos'), ('UR', 22, 'Porcentaje de disposición'), ('UR', 23, 'Vivienda habitual'),
 ('UR', 24, 'Habitual con otro uso'), ('DM', 1, 'Clave'), ('DM', 2, 'NIF del hijo'), ('DM', 3, 'Apellidos y nombre del hijo'),
 ('DM', 4, 'Fecha de nacimiento'), ('DM', 5, 'Meses con derecho'), ('DM', 6, 'Importe abonado'), ('CC', 1, 'Clave'),
 ('CC', 2, 'NIF'), ('CC', 3, 'Comunidad autónoma'), ('CC', 4, 'Código de la deducción'), ('CC', 5, 'Base de la deducción'),
 ('CU', 1, 'Clave'), ('CU', 2, 'NIF de la entidad'), ('CU', 3, 'Titularidad'), ('CU', 4, 'Entidad'),
 ('CU', 5, 'Código de la cuenta'), ('CU', 6, 'Fecha de apertura'), ('CU', 7, 'Importe depositado'), ('RTC', 1, 'Clave'),
 ('RTC', 2, 'NIF del pagador'), ('RTC', 3, 'Pagador'), ('RTC', 4, 'Clave del atraso'), ('RTC', 5, 'Ejercicio de devengo'),
 ('RTC', 6, 'Importe'), ('RTC', 7, 'Retenciones'), ('AG', 1, 'Clave'), ('AG', 2, 'NIF de la entidad'),
 ('AG', 3, 'Entidad'), ('AG', 4, 'Relación con la cuenta'), ('AG', 5, 'Código de la cuenta'), ('AG', 6, 'NIF del titular'),
 ('IP', 1, 'Clave'), ('IP', 2, 'NIF de la entidad'), ('IP', 3, 'Entidad'), ('IP', 4, 'Tipo de imputación'),
 ('IP', 5, 'Importe'), ('FIC', 1, 'Clave'), ('FIC', 2, 'NIF del fondo'), ('FIC', 3, 'Fondo'),
 ('FIC', 4, 'Código del fondo'), ('FIC', 5, 'Fecha del reembolso'), ('FIC', 6, 'Valor de transmisión'), ('FIC', 7, 'Valor de adquisición'),
 ('FIC', 8, 'Retenciones'), ('TV', 1, 'Clave'), ('TV', 2, 'NIF de la entidad'), ('TV', 3, 'Entidad'),
 ('TV', 4, 'Código del valor'), ('TV', 5, 'Fecha de la transmisión'), ('TV', 6, 'Número de títulos'), ('TV', 7, 'Valor'),
 ('TV', 8, 'Valor de transmisión'), ('TV', 9, 'Valor de adquisición'), ('TV', 10, 'Retenciones'), ('TV', 11, 'Declarado'),
 ('AR', 1, 'Clave'), ('AR', 2, 'NIF del arrendatario'), ('AR', 3, 'Arrendatario'), ('AR', 4, 'Clave'),
 ('AR', 5, 'Referencia catastral'), ('AR', 6, 'Importe'), ('AR', 7, 'Retenciones'), ('CT', 1, 'Clave'),
 ('CT', 2, 'NIF de la entidad'), ('CT', 3, 'Entidad'), ('CT', 4, 'Tipo de cuota'), ('CT', 5, 'Importe'),
 ('NO', 1, 'Clave'), ('NO', 2, 'Información'), ('SC', 1, 'Clave'), ('SC', 2, 'NIF del pagador'),
 ('SC', 3, 'Pagador'), ('SC', 4, 'Tipo'), ('SC', 5, 'Importe'), ('SC', 6, 'Retenciones');

-- Comunidades y ciudades autónomas.
CREATE TABLE COMAUTOE (CLAVE VARCHAR(2) NOT NULL PRIMARY KEY, DESCRIPC VARCHAR(40) NOT NULL);
INSERT INTO COMAUTOE VALUES ('01', 'ANDALUCÍA'), ('02', 'ARAGÓN'), ('03', 'PRINCIPADO DE ASTURIAS'), ('04', 'ILLES BALEARS'),
 ('05', 'CANARIAS'), ('06', 'CANTABRIA'), ('07', 'CASTILLA LA MANCHA'), ('08', 'CASTILLA Y LEÓN'), ('09', 'CATALUÑA'),
 ('10', 'EXTREMADURA'), ('11', 'GALICIA'), ('12', 'MADRID'), ('13', 'REGIÓN DE MURCIA'), ('14', 'NAVARRA'),
 ('15', 'PAÍS VASCO'), ('16', 'LA RIOJA'), ('17', 'COMUNIDAD VALENCIANA'), ('18', 'CIUDAD DE CEUTA'), ('19', 'CIUDAD DE MELILLA');

-- Provincias: CLAVE son las dos primeras cifras de sus códigos postales.
CREATE TABLE PROVINCIAS (CLAVE VARCHAR(2) NOT NULL PRIMARY KEY, DESCRIPC VARCHAR(30) NOT NULL);
INSERT INTO PROVINCIAS VALUES ('01', 'ARABA/ALAVA'), ('02', 'ALBACETE'), ('03', 'ALICANTE'), ('04', 'ALMERIA'), ('05', 'AVILA'),
 ('06', 'BADAJOZ'), ('07', 'ILLES BALEARS'), ('08', 'BARCELONA'), ('09', 'BURGOS'), ('10', 'CACERES'), ('11', 'CADIZ'),
 ('12', 'CASTELLON'), ('13', 'CIUDAD REAL'), ('14', 'CORDOBA'), ('15', 'CORUÑA, A'), ('16', 'CUENCA'), ('17', 'GIRONA'),
 ('18', 'GRANADA'), ('19', 'GUADALAJARA'), ('20', 'GIPUZKOA'), ('21', 'HUELVA'), ('22', 'HUESCA'), ('23', 'JAEN'),
 ('24', 'LEON'), ('25', 'LLEIDA'), ('26', 'RIOJA, LA'), ('27', 'LUGO'), ('28', 'MADRID'), ('29', 'MALAGA'), ('30', 'MURCIA'),
 ('31', 'NAVARRA'), ('32', 'OURENSE'), ('33', 'ASTURIAS'), ('34', 'PALENCIA'), ('35', 'PALMAS, LAS'), ('36', 'PONTEVEDRA'),
 ('37', 'SALAMANCA'), ('38', 'S. C. TENERIFE'), ('39', 'CANTABRIA'), ('40', 'SEGOVIA'), ('41', 'SEVILLA'), ('42', 'SORIA'),
 ('43', 'TARRAGONA'), ('44', 'TERUEL'), ('45', 'TOLEDO'), ('46', 'VALENCIA'), ('47', 'VALLADOLID'), ('48', 'BIZKAIA'),
 ('49', 'ZAMORA'), ('50', 'ZARAGOZA'), ('51', 'CEUTA'), ('52', 'MELILLA');

-- Países (código de dos letras).
CREATE TABLE PAISES (CODPAIS VARCHAR(3) NOT NULL PRIMARY KEY, PAIS VARCHAR(40) NOT NULL);
INSERT INTO PAISES VALUES ('AD', 'ANDORRA'), ('AR', 'ARGENTINA'), ('AT', 'AUSTRIA'), ('BE', 'BELGICA'), ('BR', 'BRASIL'),
 ('CH', 'SUIZA'), ('CL', 'CHILE'), ('CN', 'CHINA'), ('CO', 'COLOMBIA'), ('CU', 'CUBA'), ('DE', 'ALEMANIA'), ('DK', 'DINAMARCA'),
 ('EC', 'ECUADOR'), ('ES', 'ESPAÑA'), ('FI', 'FINLANDIA'), ('FR', 'FRANCIA'), ('GB', 'REINO UNIDO'), ('GR', 'GRECIA'),
 ('IE', 'IRLANDA'), ('IT', 'ITALIA'), ('JP', 'JAPON'), ('LU', 'LUXEMBURGO'), ('MA', 'MARRUECOS'), ('MX', 'MEXICO'),
 ('NL', 'PAISES BAJOS'), ('PE', 'PERU'), ('PL', 'POLONIA'), ('PT', 'PORTUGAL'), ('RO', 'RUMANIA'), ('SE', 'SUECIA'),
 ('US', 'ESTADOS UNIDOS DE AMERICA'), ('UY', 'URUGUAY'), ('VE', 'VENEZUELA');

-- Usos de los inmuebles (diálogo de inmuebles de los datos fiscales).
CREATE TABLE DF_USO_E (CLAVE VARCHAR(2) NOT NULL PRIMARY KEY, DESCRIPC VARCHAR(60) NOT NULL);
INSERT INTO DF_USO_E VALUES ('1', '1 - A DISPOSICION DE SUS TITULARES'), ('2', '2 - ARRENDAMIENTO'),
 ('3', '3 - A DISPOSICION Y ARRENDAMIENTO'), ('4', '4 - AFECTO A ACTIVIDAD ECONOMICA'),
 ('5', '5 - A DISPOSICION Y AFECTO A ACTIVIDAD ECONOMICA'), ('6', '6 - ARRENDAMIENTO Y AFECTO A ACTIVIDAD ECONOMICA'),
 ('7', '7 - VIVIENDA HABITUAL');

-- Reserva para inversiones en Canarias: claves de materialización (números: ValidacionesAnxA2 las lee como enteros).
CREATE TABLE INVCANAE (CLAVE VARCHAR(2) NOT NULL PRIMARY KEY, DESCRIPC VARCHAR(80) NOT NULL);
INSERT INTO INVCANAE VALUES ('1', 'ACTIVOS FIJOS SITUADOS O RECIBIDOS EN CANARIAS'),
 ('2', 'CREACION DE PUESTOS DE TRABAJO'), ('3', 'SUSCRIPCION DE ACCIONES O PARTICIPACIONES'),
 ('4', 'DEUDA PUBLICA DE CANARIAS'), ('5', 'INVERSIONES EN INFRAESTRUCTURAS PUBLICAS');

-- Métodos de integración de las ganancias con reinversión.
CREATE TABLE MINTEGE (CLAVE VARCHAR(2) NOT NULL PRIMARY KEY, DESCRIPC VARCHAR(80) NOT NULL);
INSERT INTO MINTEGE VALUES ('1', 'EN EL PERIODO IMPOSITIVO DE LA TRANSMISION'),
 ('2', 'POR PARTES IGUALES EN LOS SIGUIENTES PERIODOS'), ('3', 'A MEDIDA QUE SE AMORTICEN LOS ELEMENTOS');

-- Tipos de elementos patrimoniales transmitidos (acciones y participaciones).
CREATE TABLE ALTERPATRI_E (CODIGO VARCHAR(2) NOT NULL PRIMARY KEY, DESCRIPC VARCHAR(80) NOT NULL);
INSERT INTO ALTERPATRI_E VALUES ('A', 'Acciones admitidas a negociación'), ('B', 'Acciones no admitidas a negociación'),
 ('C', 'Participaciones en fondos de inversión'), ('D', 'Otros valores');

-- Módulos de la estimación objetiva por actividad: módulo y rendimiento anual por unidad. ID_IAE es el código
-- de la actividad (IDIAE), que las reglas leen como entero: 2 es el epígrafe 721.2 y 3 el 653.2.
CREATE TABLE IRPFMOD (ID_IAE DOUBLE NOT NULL, ORDENMOD VARCHAR(2) NOT NULL, ID_MODULO DOUBLE NOT NULL,
  IMPORTE DOUBLE NOT NULL, PRIMARY KEY (ID_IAE, ORDENMOD));
INSERT INTO IRPFMOD VALUES (2, '1', 4, 1366.55), (2, '2', 20, 11600.95), (2, '3', 2, 0.03),
 (3, '1', 4, 1450.50), (3, '2', 20, 8215.33), (3, '3', 3, 63.12),
 (1, '1', 1, 0.13), (1, '2', 5, 0.56);
