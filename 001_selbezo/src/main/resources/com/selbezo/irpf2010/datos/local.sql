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
 ('RTD', 8, 'Empresas en las que trabajó', 'null', '0', '1'),
 ('RTB', 9, 'Entidades que concedieron anticipos', 'null', '0', '1'),
 ('RTC', 10, 'Atrasos de rendimientos del trabajo', 'null', '0', '1'),
 ('PP', 11, 'Aportaciones a planes de pensiones', 'JDlgDFPlanesPensiones', '1', '1'),
 ('AG', 12, 'Cuentas de otros titulares', 'null', '0', '1'),
 ('IP', 13, 'Imputaciones de rentas', 'null', '0', '1'),
 ('EV', 14, 'Premios', 'null', '0', '1'),
 ('CB', 15, 'Cuentas bancarias', 'null', '0', '1'),
 ('LT', 16, 'Letras del Tesoro', 'JDlgDFGastos', '1', '1'),
 ('FIE', 17, 'Dividendos y primas de asistencia a juntas', 'null', '1', '1'),
 ('FIC', 18, 'Fondos de inversión', 'null', '0', '1'),
 ('TV', 19, 'Transmisiones de valores', 'null', '0', '1'),
 ('REA', 20, 'Rendimientos de actividades económicas', 'null', '0', '1'),
 ('REG', 21, 'Ganancias y pérdidas patrimoniales', 'JDlgDFGastos', '1', '1'),
 ('RI', 22, 'Rendimientos del capital mobiliario', 'JDlgDFGastos', '1', '1'),
 ('SG', 23, 'Seguros de vida e invalidez', 'JDlgDFSeguros', '1', '1'),
 ('AR', 24, 'Arrendamientos de inmuebles', 'null', '0', '1'),
 ('DN', 25, 'Donativos', 'JDlgDFDonaciones', '1', '1'),
 ('PH', 26, 'Préstamos hipotecarios', 'JDlgDFPrestamosHipotecarios', '1', '1'),
 ('PF', 27, 'Pagos fraccionados', 'null', '0', '1'),
 ('CT', 28, 'Cuotas sindicales y colegiales', 'null', '0', '1'),
 ('UR', 29, 'Inmuebles', 'JDlgDFInmuebles', '1', '1'),
 ('NO', 30, 'Otras informaciones', 'null', '0', '1'),
 ('DM', 31, 'Deducción por maternidad', 'null', '1', '1'),
 ('SC', 32, 'Subvenciones y ayudas', 'null', '0', '1'),
 ('CC', 33, 'Cuentas ahorro-empresa y deducciones autonómicas', 'null', '1', '1'),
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

-- Reserva para inversiones en Canarias: claves de materialización.
CREATE TABLE INVCANAE (CLAVE VARCHAR(2) NOT NULL PRIMARY KEY, DESCRIPC VARCHAR(80) NOT NULL);
INSERT INTO INVCANAE VALUES ('A', 'ACTIVOS FIJOS SITUADOS O RECIBIDOS EN CANARIAS'),
 ('B', 'CREACION DE PUESTOS DE TRABAJO'), ('C', 'SUSCRIPCION DE ACCIONES O PARTICIPACIONES'),
 ('D', 'DEUDA PUBLICA DE CANARIAS'), ('E', 'INVERSIONES EN INFRAESTRUCTURAS PUBLICAS');

-- Métodos de integración de las ganancias con reinversión.
CREATE TABLE MINTEGE (CLAVE VARCHAR(2) NOT NULL PRIMARY KEY, DESCRIPC VARCHAR(80) NOT NULL);
INSERT INTO MINTEGE VALUES ('1', 'EN EL PERIODO IMPOSITIVO DE LA TRANSMISION'),
 ('2', 'POR PARTES IGUALES EN LOS SIGUIENTES PERIODOS'), ('3', 'A MEDIDA QUE SE AMORTICEN LOS ELEMENTOS');

-- Tipos de elementos patrimoniales transmitidos (acciones y participaciones).
CREATE TABLE ALTERPATRI_E (CODIGO VARCHAR(2) NOT NULL PRIMARY KEY, DESCRIPC VARCHAR(80) NOT NULL);
INSERT INTO ALTERPATRI_E VALUES ('A', 'Acciones admitidas a negociación'), ('B', 'Acciones no admitidas a negociación'),
 ('C', 'Participaciones en fondos de inversión'), ('D', 'Otros valores');

-- Módulos de la estimación objetiva por epígrafe del IAE: módulo y rendimiento anual por unidad.
CREATE TABLE IRPFMOD (ID_IAE DOUBLE NOT NULL, ORDENMOD VARCHAR(2) NOT NULL, ID_MODULO DOUBLE NOT NULL,
  IMPORTE DOUBLE NOT NULL, PRIMARY KEY (ID_IAE, ORDENMOD));
INSERT INTO IRPFMOD VALUES (721.2, '1', 4, 1366.55), (721.2, '2', 20, 11600.95), (721.2, '3', 2, 0.03),
 (653.2, '1', 4, 1450.50), (653.2, '2', 20, 8215.33), (653.2, '3', 3, 63.12),
 (1, '1', 1, 0.13), (1, '2', 5, 0.56);
