/*
 * Translates examples/viajes.owl once for the whole class, then checks the domain text and the
 * Python helper text that LorriBex builds from it, fragment by fragment. traducirEjemplo fills the
 * static mio and domain before any test runs, and most tests only read them. Tests that need a
 * changed model call traducirCambiado, which edits the file text, writes it to the class's
 * temporary folder, reads and prints it again, and returns both the captured output and the new
 * domain. salida is the single way output is captured: it swaps System.out and restores it even
 * when the action throws.
 */
package lorribex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import edu.stanford.smi.protege.model.Project;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Cada trabajo del traductor sobre examples/viajes.owl, con LorriBex construido como en NewMain.
 */
public class LorriBexTest {

	/**
	 * The path is relative, so the tests must run from the project root.
	 */
	static final String EJEMPLO = "examples/viajes.owl";

	/**
	 * The folder is shared by the whole class and deleted after the last test; each
	 * traducirCambiado call adds a file with a unique name.
	 */
	@ClassRule
	public static TemporaryFolder carpeta = new TemporaryFolder();

	static LorriBex mio;
	static String domain;

	@BeforeClass
	public static void traducirEjemplo() {
		mio = leer(EJEMPLO);
		// The domain is only built by PrintListOwls, and GetDomain gives null before it (see
		// gettersAntesDeLeer). The second argument ends up in the generated Python as the folder
		// of funcionesAplicacion.py, as groundingsEnElDominio shows.
		mio.PrintListOwls("Aplicacion", "/home/usuario/siadex/");
		domain = mio.GetDomain();
	}

	static LorriBex leer(String fichero) {
		// Project puts its read errors in this collection; a non-empty one fails the test and
		// shows its content as the message.
		Collection errors = new ArrayList();
		LorriBex nuevo = new LorriBex("Aplicacion", new Project(fichero, errors));
		assertTrue(errors.toString(), errors.isEmpty());
		// The model is read here; this path reappears in the Python text as the folder added to
		// sys.path (see textoPython).
		nuevo.GetListOwls("/home/usuario/Python");
		return nuevo;
	}

	/** El ejemplo con cambios de texto (antes, despues, ...), traducido; devuelve lo que imprime y el dominio. */
	static String[] traducirCambiado(String... cambios) throws Exception {
		String texto = Files.readString(Path.of(EJEMPLO));
		// The arguments are read as pairs (before, after): one pair like ("(> 3 ?intentos)", "(> 3
		// ?otro)") runs once, with i = 0. An odd count throws at cambios[i + 1].
		for (int i = 0; i < cambios.length; i += 2) {
			// Each before text must occur, so an edit that no longer matches the example fails
			// instead of passing silently; replace changes every occurrence.
			assertTrue(texto.contains(cambios[i]));
			texto = texto.replace(cambios[i], cambios[i + 1]);
		}
		File owl = File.createTempFile("viajes", ".owl", carpeta.getRoot());
		Files.writeString(owl.toPath(), texto);
		// A one-element array holds the result because the lambda cannot assign a local variable.
		LorriBex[] otro = new LorriBex[1];
		// Reading and printing both run inside salida, so error messages printed by either end up
		// in the returned text.
		String impreso = salida(() -> {
			otro[0] = leer(owl.getPath());
			otro[0].PrintListOwls("Aplicacion", "/home/usuario/siadex/");
		});
		// Index 0 is the captured output and index 1 the domain.
		return new String[] {impreso, otro[0].GetDomain()};
	}

	public static String salida(Runnable accion) {
		PrintStream antes = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Autoflush is on, and the original stream is put back in finally, so a failing action
		// does not leave System.out redirected for later tests.
		System.setOut(new PrintStream(buffer, true));
		try {
			accion.run();
		} finally {
			System.setOut(antes);
		}
		return buffer.toString();
	}

	static void contiene(String esperado) {
		// The message shows the missing fragment in full.
		assertTrue("falta:\n" + esperado, domain.contains(esperado));
	}

	@Test
	public void arrancaYEscribeCadenaYDominio() {
		String impreso = salida(() -> NewMain.main(new String[] {EJEMPLO}));
		// Equality shows that NewMain prints only "cadena: " followed by the same domain built in
		// traducirEjemplo. The domain starts with a space, hence the two spaces after the colon
		// below.
		assertEquals("cadena: " + domain + "\n", impreso);
		assertTrue(impreso.startsWith("cadena:  (define (domain Aplicacion) \n(:requirements\n"));
		assertTrue(impreso.endsWith(" )\n)\n"));
	}

	@Test
	public void cabeceraTiposYConstantes() {
		// Types are grouped by superclass, with root types under object, and each constant is
		// listed with its direct class (madrid under Capital, not Ciudad).
		assertTrue(domain.startsWith(
			" (define (domain Aplicacion) \n" +
			"(:requirements\n" +
			":typing\n" +
			":fluents\n" +
			":negative-preconditions\n" +
			":derived-predicates\n" +
			":htn-expansion )\n" +
			"(:types\n" +
			" Lugar Persona Vuelo  - object\n" +
			" Ciudad  - Lugar\n" +
			" Capital  - Ciudad\n" +
			"  Viajero  - Persona\n" +
			"  )\n" +
			"(:constants\n" +
			"granada - Ciudad\n" +
			"madrid - Capital\n" +
			"juan - Viajero\n" +
			"ib3456 - Vuelo\n" +
			")\n"));
	}

	@Test
	public void predicadosFuncionesYDerivados() {
		// Declared predicates come first, with one ?arg_i per counted argument and a type when
		// given. Next comes one Monitor predicate per grounding (the operation inputs plus
		// ?WSDLResult), then libre, then Extraer/Final for the operation used with a local
		// variable. The function body is taken from its rdfs:comment.
		contiene(
			"(:predicates\n" +
			"( en ?arg_0 ?arg_1  )\n" +
			"( disponible ?arg_0  )\n" +
			"( reservado ?arg_0  )\n" +
			"( vueloConsultado ?arg_0  - Vuelo)\n" +
			"( intentos ?arg_0  - Number)\n" +
			"( MonitorbuscarVuelo ?ciudad ?WSDLResult )\n" +
			"( MonitorreservarVuelo ?viajero ?vuelo ?WSDLResult )\n" +
			"( MonitorconsultarPrecio ?vuelo ?WSDLResult )\n" +
			"( MonitorlistarVuelos ?ciudad ?WSDLResult )\n" +
			"( libre ?arg_0  )\n" +
			"(ExtraerlistarVuelos ?WSDLResult )\n" +
			"(FinallistarVuelos ?WSDLResult )\n" +
			")\n" +
			"(:functions\n" +
			"( distancia ?arg_0 ?arg_1  )\n" +
			"{ return abs(?arg_0 - ?arg_1) } \n" +
			")\n");
		// The derived libre is followed directly by the first action, Viajar.
		contiene("(:derived ( libre ?arg_0  )\n(not (reservado ?arg_0)) \n )\n(:action Viajar\n");
	}

	@Test
	public void cuentaNoEnteraNoDaArgumentos() throws Exception {
		// Without the int datatype the count is read as the text "uno". An error is printed and
		// only disponible loses its arguments; en and reservado keep theirs.
		String[] r = traducirCambiado("disponible</nombrePredicado>\n    <numeroArgumentosPredicado rdf:datatype=\"&xsd;int\">1<",
				"disponible</nombrePredicado>\n    <numeroArgumentosPredicado>uno<");
		assertTrue(r[0].contains("Error en el numero de argumentos"));
		assertTrue(r[1].contains("( en ?arg_0 ?arg_1  )\n( disponible  )\n( reservado ?arg_0  )\n"));
	}

	@Test
	public void cuentaOCuerpoQueFaltan() throws Exception {
		// Each removed text occurs in several places and replace removes every occurrence, so both
		// one-argument predicates lose their count. en, with count 2, is kept, and distancia loses
		// both its count and its body.
		String[] r = traducirCambiado("<numeroArgumentosPredicado rdf:datatype=\"&xsd;int\">1</numeroArgumentosPredicado>", "",
				"<numArgFuncion rdf:datatype=\"&xsd;int\">2</numArgFuncion>", "",
				"<rdfs:comment>{ return abs(?arg_0 - ?arg_1) }</rdfs:comment>", "");
		assertTrue(r[0].contains("Error en el numero de argumentos") && r[0].contains("Error en el cuerpo de la funcion"));
		assertTrue(r[1].contains("( en ?arg_0 ?arg_1  )\n( disponible  )\n( reservado  )\n"));
		// A function with no body prints its name alone, followed by a line holding a single
		// space.
		assertTrue(r[1].contains("(:functions\n( distancia  )\n \n)\n"));
	}

	@Test
	public void accionConEfectos() {
		// The effect comes out as the literal en juan ?ciudadViaje, with the constant in place.
		contiene(
			"(:action Viajar\n" +
			":parameters ( ?pasajerosViaje - Number ?ciudadViaje - Ciudad )\n" +
			":precondition ( \n" +
			" And \n" +
			" ( disponible ?ciudadViaje ) \n" +
			" ( > ?pasajerosViaje 0 ) \n" +
			" ) \n" +
			" :effect ( \n" +
			" en juan ?ciudadViaje \n" +
			" ) \n" +
			" ) \n");
	}

	@Test
	public void accionesConSalidas() {
		// Un valor dado va separado del parametro siguiente; dos salidas con grounding van con And.
		contiene(
			"(:action BuscarVuelo\n" +
			":parameters ( ?ciudadBusqueda - Ciudad ?vueloEncontrado - Vuelo )\n" +
			":precondition ( \n" +
			" And \n" +
			" ( disponible ?ciudadBusqueda ) \n" +
			" (   MonitorbuscarVuelo ?ciudadBusqueda ?vueloEncontrado )\n" +
			" )\n" +
			" :effect ( \n" +
			" ) \n" +
			" )\n" +
			"(:action ReservarVuelo\n" +
			":parameters ( juan ?vueloReserva - Vuelo ?localizador - string ?precioReserva - Number )\n" +
			":precondition ( \n" +
			" And \n" +
			" (   MonitorreservarVuelo ?viajeroReserva ?vueloReserva ?localizador )\n" +
			" (   MonitorconsultarPrecio ?vueloReserva ?precioReserva )\n" +
			" )\n" +
			" :effect ( \n" +
			" ) \n" +
			" )\n");
	}

	@Test
	public void procesoConLocal() {
		// Los nombres Extraer/Final declarados, definidos y usados son los de la operacion.
		contiene("(ExtraerlistarVuelos ?WSDLResult )\n(FinallistarVuelos ?WSDLResult )\n)\n(:functions\n");
		contiene("(:derived ( ExtraerlistarVuelos ?WSDLResult )\n{\nimport os\nentrada = open('./listarVuelos.wsd','r')\n");
		contiene(
			"(:derived ( FinallistarVuelos ?WSDLResult )\n" +
			"{\n" +
			"import os\n" +
			"salida = open('./listarVuelos.wsd','r')\n" +
			"c = salida.read(1)\n" +
			"if c=='':\n" +
			"\tsalida.close()\n" +
			"\tsalida = open('./listarVuelos.wsd','w')\n" +
			"\tvacio='vacio'\n" +
			"\tsalida.write(vacio)\n" +
			"\tsalida.close()\n" +
			"\t?WSDLResult.append(1)\n" +
			"\treturn 1\n" +
			"else:\n" +
			"\t?WSDLResult.append(0)\n" +
			"\treturn 0\n" +
			"}\n" +
			")\n");
		contiene(
			"(:action ConsultarVuelosaction\n" +
			":parameters ( ?ciudadConsulta - Ciudad )\n" +
			":precondition ( \n" +
			" And \n" +
			" ( en juan ?ciudadConsulta ) \n" +
			" (  MonitorlistarVuelos ?ciudadConsulta ?var ) )\n" +
			" :effect () \n" +
			" )\n" +
			"(:task ConsultarVuelosextrae\n" +
			":parameters ( )\n" +
			"(:method ConsultarVuelosextrae\n" +
			":precondition (\n" +
			"ExtraerlistarVuelos ?var )\n" +
			" :tasks( \n" +
			"(:inline () (vueloConsultado ?var ))\n" +
			"( ConsultarVuelosextrae )\n" +
			" )\n" +
			" )\n" +
			"(:method final \n" +
			":precondition ( And (FinallistarVuelos ?var) (= ?var 1) )\n" +
			" :tasks( )\n" +
			" )\n" +
			" )\n" +
			"(:task ConsultarVuelos\n" +
			":parameters ( ?ciudadConsulta - Ciudad  )\n" +
			"(:method ConsultarVuelos\n" +
			":precondition ( \n" +
			" And \n" +
			" ( en juan ?ciudadConsulta ) \n" +
			" )\n" +
			":tasks( \n" +
			"( ConsultarVuelosaction ?ciudadConsulta )\n" +
			"( ConsultarVuelosextrae ) )\n" +
			" )\n" +
			" )\n");
	}

	@Test
	public void procesoConLocalSinGrounding() throws Exception {
		// Sin grounding la accion se cierra tal cual, sin Monitor ni tareas, y no se declaran Extraer/Final.
		String[] r = traducirCambiado("<grounding:owlsProcess rdf:resource=\"#ConsultarVuelos\"/>", "<grounding:owlsProcess rdf:resource=\"#Otro\"/>");
		// With no grounding for ConsultarVuelos, the predicate list ends at libre, with no
		// Extraer/Final entries.
		assertTrue(r[1].contains("( libre ?arg_0  )\n)\n(:functions\n"));
		assertTrue(r[1].contains(
			"(:action ConsultarVuelosaction\n" +
			":parameters ( ?ciudadConsulta - Ciudad )\n" +
			":precondition ( \n" +
			" And \n" +
			" ( en juan ?ciudadConsulta ) \n" +
			" )\n" +
			" :effect () \n" +
			" )\n" +
			"(:task PlanificarViaje\n"));
	}

	@Test
	public void groundingsEnElDominio() {
		// Each grounding becomes a derived predicate whose Python calls funcionesAplicacion.py
		// with Fun plus the Monitor name and one str() per input, then reads respuesta.txt. The
		// value -999 means failure and returns 0; anything else is appended to ?WSDLResult as an
		// int.
		contiene(
			"(:derived ( MonitorconsultarPrecio ?vuelo  ?WSDLResult )\n" +
			"{\n" +
			"import sys\n" +
			"import os\n" +
			"import string\n" +
			"import re\n" +
			"import subprocess\n" +
			"path = ['python', '/home/usuario/siadex/funcionesAplicacion.py', 'FunMonitorconsultarPrecio', str(?vuelo)]\n" +
			"subprocess.call(path)\n" +
			"f= open('respuesta.txt','r')\n" +
			"s = f.readline()\n" +
			"f.close()\n" +
			"if s =='-999':\n" +
			"\treturn 0\n" +
			"else :\n" +
			"\t?WSDLResult.append(int(s))\n" +
			"\treturn 1\n" +
			"}\n" +
			")\n");
		contiene("(:derived ( MonitorreservarVuelo ?viajero ?vuelo  ?WSDLResult )\n");
		contiene("path = ['python', '/home/usuario/siadex/funcionesAplicacion.py', 'FunMonitorreservarVuelo', str(?viajero), str(?vuelo)]\n");
	}

	@Test
	public void textoPython() {
		// There is one def per grounding, starting with the folder given to GetListOwls. The text
		// ends with a dispatch on sys.argv[1] that passes argv[2], argv[3] and so on as inputs, in
		// order, and writes the result to respuesta.txt, the file the Monitor predicates read.
		String python = mio.GetDomainPython();
		assertTrue(python.startsWith("def FunMonitorbuscarVuelo (ciudad):\n\timport sys\n\tsys.path.insert(1,\"/home/usuario/Python/fpconst-0.7.2\")\n"));
		assertTrue(python.contains("\turl = 'http://localhost:8080/vuelos.wsdl'\n\ttry:\n\t\tproxy = SOAPpy.WSDL.Proxy(url)\n"
				+ "\t\tres = proxy.reservarVuelo(viajero=viajero,vuelo=vuelo)\n\t\treturn res\n"));
		// listarVuelos writes its items to ./listarVuelos.wsd, the file the Extraer and Final
		// derived predicates open.
		assertTrue(python.contains("\t\tres = proxy.listarVuelos(ciudad=ciudad)\n\t\timport os\n\t\tsalida = open('./listarVuelos.wsd', 'w')\n"
				+ "\t\tfor elemento in res.item:\n\t\t\tif elemento !='':\n\t\t\t\tsalida.write(str(elemento))\n"));
		assertTrue(python.endsWith("import sys\n"
				+ "if  sys.argv[1]=='FunMonitorbuscarVuelo':\n\tres = FunMonitorbuscarVuelo(sys.argv[2])\n\tf = open('respuesta.txt','w')\n\tf.write(str(res))\n\tf.close()\n"
				+ "elif sys.argv[1]=='FunMonitorreservarVuelo':\n\tres = FunMonitorreservarVuelo(sys.argv[2],sys.argv[3])\n\tf = open('respuesta.txt','w')\n\tf.write(str(res))\n\tf.close()\n"
				+ "elif sys.argv[1]=='FunMonitorconsultarPrecio':\n\tres = FunMonitorconsultarPrecio(sys.argv[2])\n\tf = open('respuesta.txt','w')\n\tf.write(str(res))\n\tf.close()\n"
				+ "elif sys.argv[1]=='FunMonitorlistarVuelos':\n\tres = FunMonitorlistarVuelos(sys.argv[2])\n\tf = open('respuesta.txt','w')\n\tf.write(str(res))\n\tf.close()\n"));
	}

	@Test
	public void sequence() {
		// estadoPlan se enlaza a una constante y no entra en la tabla de salidas.
		contiene(
			"(:task PlanificarViaje\n" +
			":parameters ( ?ciudadPlan - Ciudad ?pasajerosPlan - Number ?localizadorPlan - string ?estadoPlan - string )\n" +
			"(:method PlanificarViaje\n" +
			":precondition ( ) \n" +
			":tasks( \n" +
			"( BuscarVuelo ?ciudadPlan ?arg_0  )\n" +
			"( ReservarVuelo juan ?arg_0 ?localizadorPlan ?arg_2  )\n" +
			"( Viajar ?pasajerosPlan ?ciudadPlan )\n" +
			"(:inline ()  ( en juan ?ciudadPlan )  )\n" +
			" )\n" +
			" )\n" +
			" )\n");
	}

	@Test
	public void sequenceSinEnlaceDeEntrada() throws Exception {
		String[] r = traducirCambiado("<process:toParam rdf:resource=\"#pasajerosViaje\"/><process:valueSource><process:ValueOf><process:theVar rdf:resource=\"#pasajerosPlan\"/>",
				"<process:toParam rdf:resource=\"#otro\"/><process:valueSource><process:ValueOf><process:theVar rdf:resource=\"#pasajerosPlan\"/>");
		// When an input is bound to an unknown parameter, the message names the composite, and
		// translation goes on to the processes after it.
		assertTrue(r[0].contains("Proceso incompleto PlanificarViaje"));
		assertTrue(r[1].contains("(:task ViajarSiDisponible\n"));
	}

	@Test
	public void compuestoConValorDeEntrada() throws Exception {
		String[] r = traducirCambiado("rdf:ID=\"ciudadPlan\">",
			"rdf:ID=\"ciudadPlan\"><process:parameterValue>granada</process:parameterValue>");
		// A parameterValue on ciudadPlan puts the value in place of ?ciudadPlan - Ciudad in the
		// task's parameters.
		assertTrue(r[1].contains("(:task PlanificarViaje\n" +
			":parameters ( granada ?pasajerosPlan - Number ?localizadorPlan - string ?estadoPlan - string )\n"));
	}

	@Test
	public void ifThenElse() {
		// The If condition becomes the precondition of partethen, while parteelse has none. Each
		// branch ends with an inline holding the effect.
		contiene(
			"(:task ViajarSiDisponible\n" +
			":parameters ( ?pasajerosIte - Number ?ciudadIte - Ciudad ?vueloAlternativo - Vuelo )\n" +
			"(:method partethen\n" +
			":precondition (  disponible ?ciudadIte ) \n" +
			":tasks( ( Viajar ?pasajerosIte ?ciudadIte )\n" +
			"(:inline ()  ( en juan ?ciudadIte )  )\n" +
			" )\n" +
			" )\n" +
			"(:method parteelse\n" +
			":precondition ( ) \n" +
			":tasks( ( BuscarVuelo ?ciudadIte ?vueloAlternativo )\n" +
			"(:inline ()  ( reservado ?vueloAlternativo )  )\n" +
			" )\n" +
			" )\n" +
			" )\n");
	}

	@Test
	public void ifThenElseSinElseNoImpideLosDemas() throws Exception {
		String[] r = traducirCambiado("<process:else rdf:resource=\"#PerformBuscarIte\"/>", "");
		// Without an Else, only this task is dropped: a message is printed, and the composites
		// after it still appear.
		assertTrue(r[0].contains("Proceso if-then-else sin parte Else"));
		assertTrue(!r[1].contains("(:task ViajarSiDisponible") && r[1].contains("(:task PlanificarViaje\n") && r[1].contains("(:task ReservarYConsultar\n"));
	}

	@Test
	public void repeatWhile() {
		// RepeatWhile turns into an outer task that calls entradaBuscarMientras. Its recursive
		// method has the condition as precondition and runs the body, an inline negating the
		// condition, and itself again. The base case, casobase, is empty.
		contiene(
			"(:task BuscarMientras\n" +
			":parameters ( ?ciudadMientras - Ciudad ?vueloMientras - Vuelo )\n" +
			"(:method BuscarMientras\n" +
			":precondition ( ) \n" +
			":tasks ( entradaBuscarMientras ?ciudadMientras ?vueloMientras )\n" +
			" )\n" +
			" )\n" +
			"(:task entradaBuscarMientras\n" +
			":parameters ( ?ciudadMientras - Ciudad ?vueloMientras - Vuelo )\n" +
			"(:method recursiva\n" +
			":precondition (  > 3 ?intentos ) \n" +
			" :tasks(  ( BuscarVuelo ?ciudadMientras ?vueloMientras )\n" +
			"(:inline () (not (> 3 ?intentos)))\n" +
			"( entradaBuscarMientras ?ciudadMientras ?vueloMientras )\n" +
			" )\n" +
			" )\n" +
			"(:method casobase\n" +
			":precondition ()\n" +
			":tasks (\n" +
			" )\n" +
			" )\n" +
			" )\n");
	}

	@Test
	public void repeatWhileConLocalDeOtroNombre() throws Exception {
		String[] r = traducirCambiado("(> 3 ?intentos)", "(> 3 ?otro)");
		// The message gives both the expected local name and the one used. The missing task leaves
		// the text null in the domain, just before BuscarHasta.
		assertTrue(r[0].contains("Debes declarar en este proceso una variable local con igual nombre intentos otro"));
		assertTrue(r[1].contains(" )\n )\n )\nnull(:task BuscarHasta\n"));
	}

	@Test
	public void repeatUntil() {
		// For RepeatUntil, the recursive method's precondition is the negated condition, and the
		// inline effect goes in the base case rather than after the body.
		contiene(
			"(:task BuscarHasta\n" +
			":parameters ( ?ciudadHasta - Ciudad ?vueloHallado - Vuelo )\n" +
			"(:method BuscarHasta\n" +
			":precondition ( ) \n" +
			":tasks ( entradaBuscarHasta ?ciudadHasta ?vueloHallado )\n" +
			" )\n" +
			" )\n" +
			"(:task entradaBuscarHasta\n" +
			":parameters ( ?ciudadHasta - Ciudad ?vueloHallado - Vuelo )\n" +
			"(:method recursiva\n" +
			":precondition ( not (reservado ?vueloHallado))\n" +
			" :tasks(  ( BuscarVuelo ?ciudadHasta ?vueloHallado)\n" +
			"( entradaBuscarHasta ?ciudadHasta ?vueloHallado)\n" +
			")\n" +
			")\n" +
			"(:method casobase\n" +
			":precondition ()\n" +
			":tasks (\n" +
			"(:inline () (libre ?vueloHallado) )\n" +
			")\n" +
			")\n" +
			")\n");
	}

	@Test
	public void anyOrder() {
		// estadoAny, enlazada a una constante, va antes que vueloAny.
		contiene(
			"(:task BuscarYConsultar\n" +
			":parameters ( ?ciudadAny - Ciudad ?estadoAny - string ?vueloAny - Vuelo )\n" +
			"(:method BuscarYConsultar\n" +
			":precondition (  en juan ?ciudadAny ) \n" +
			":tasks <\n" +
			"( BuscarVuelo ?ciudadAny ?vueloAny)\n" +
			"( ConsultarVuelos ?ciudadAny)\n" +
			"(:inline () (reservado ?vueloAny) )\n" +
			" >\n" +
			")\n" +
			")\n");
	}

	@Test
	public void choice() {
		// Choice gives one method per branch, numbered from metodo0, each with an empty
		// precondition.
		contiene(
			"(:task ViajarOConsultar\n" +
			":parameters ( ?pasajerosChoice - Number ?ciudadChoice - Ciudad )\n" +
			"(:method metodo0\n" +
			":precondition ( ) \n" +
			":tasks (\n" +
			"( Viajar ?pasajerosChoice ?ciudadChoice)\n" +
			" )\n" +
			" )\n" +
			"(:method metodo1\n" +
			":precondition ( ) \n" +
			":tasks (\n" +
			"( ConsultarVuelos ?ciudadChoice)\n" +
			" )\n" +
			" )\n" +
			" )\n");
	}

	@Test
	public void split() {
		// Split puts its tasks in square brackets.
		contiene(
			"(:task BuscarEnParalelo\n" +
			":parameters ( ?ciudadSplit - Ciudad ?vueloSplit - Vuelo )\n" +
			"(:method BuscarEnParalelo\n" +
			":precondition ( ) \n" +
			":tasks [\n" +
			"( BuscarVuelo ?ciudadSplit ?vueloSplit)\n" +
			"( ConsultarVuelos ?ciudadSplit)\n" +
			" ]\n" +
			" )\n" +
			" )\n");
	}

	@Test
	public void splitJoin() {
		// Split-Join puts its brackets inside the task list, followed by a call to ficticia, the
		// no-op task declared just before. The unbound ReservarVuelo output gets the name
		// precioReserva followed by the Perform name. The domain's last character closes define.
		assertTrue(domain.endsWith(
			"(:task ficticia\n" +
			":parameters ()\n" +
			"(:method unico\n" +
			":precondition ()\n" +
			":tasks () ) )\n" +
			"(:task ReservarYConsultar\n" +
			":parameters ( ?ciudadJoin - Ciudad ?vueloJoin - Vuelo ?localizadorJoin - string )\n" +
			"(:method ReservarYConsultar\n" +
			":precondition ( ) \n" +
			":tasks ( [\n" +
			"( ReservarVuelo juan ?vueloJoin ?localizadorJoin ?precioReservaPerformReservarJoin)\n" +
			"( ConsultarVuelos ?ciudadJoin)\n" +
			" ]\n" +
			"( ficticia )\n" +
			"(:inline () (reservado ?vueloJoin) )\n" +
			" )\n" +
			" )\n" +
			" )\n" +
			")"));
	}

	@Test
	public void modeloLeido() {
		Vector tipos = mio.GetTypes();
		// The reader keeps 8 types: Capital is the third and has Ciudad as its super, and Number
		// and string come last, both under Thing.
		assertEquals(8, tipos.size());
		Type capital = (Type) tipos.elementAt(2);
		assertEquals("Capital Ciudad", capital.GetClass() + " " + capital.GetSuper());
		assertEquals("Number Thing string Thing", ((Type) tipos.elementAt(6)).GetClass() + " " + ((Type) tipos.elementAt(6)).GetSuper()
				+ " " + ((Type) tipos.elementAt(7)).GetClass() + " " + ((Type) tipos.elementAt(7)).GetSuper());
		Predicate en = (Predicate) mio.GetPredicates().elementAt(0);
		assertEquals("en 2", en.GetName() + " " + en.GetNumArg());
		// Only the 3 declared predicates are counted, not the Monitor, Extraer or Final ones.
		assertEquals(3, mio.GetPredicates().size());
		Function distancia = (Function) mio.GetFunctions().elementAt(0);
		assertEquals("distancia 2 { return abs(?arg_0 - ?arg_1) }", distancia.GetName() + " " + distancia.GetNumArg() + " " + distancia.GetCuerpo());
		Vector procesos = mio.GetProcess();
		assertEquals(12, procesos.size());
		assertEquals("Viajar", ((Process) procesos.elementAt(0)).GetName());
		assertTrue(procesos.elementAt(4) instanceof SequenceProcess);
		// GetInput finds a parameter by name, with its given value, and returns null for an
		// unknown one.
		Parameter viajero = mio.GetInput("viajeroReserva");
		assertEquals("viajeroReserva Viajero juan", viajero.GetName() + " " + viajero.GetType() + " " + viajero.GetValue());
		assertEquals("Number", mio.GetOutput("precioReserva").GetType());
		assertNull(mio.GetInput("noExiste"));
		assertEquals("Aplicacion", mio.GetName());
	}

	@Test
	public void gettersAntesDeLeer() {
		LorriBex nuevo = new LorriBex("Aplicacion", new Project(EJEMPLO, new ArrayList()));
		String impreso = salida(() -> {
			// Before GetListOwls, these getters return null. PrintListOwls prints the same message
			// five times and does not build a domain.
			assertNull(nuevo.GetTypes());
			assertNull(nuevo.GetPredicates());
			assertNull(nuevo.GetFunctions());
			assertNull(nuevo.GetProcess());
			nuevo.PrintListOwls("Aplicacion", "/home/usuario/siadex/");
		});
		assertEquals("Debes primero generar la lista de owls --> pddl\n".repeat(5), impreso);
		assertNull(nuevo.GetDomain());
		assertNull(nuevo.GetDomainPython());
		nuevo.SetDomain("otro");
		// SetDomain leaves a null domain unchanged, while after printing it replaces the domain
		// (see the next test).
		assertNull(nuevo.GetDomain());
	}

	@Test
	public void segundaImpresionDaElMismoDominio() {
		LorriBex otro = leer(EJEMPLO);
		otro.PrintListOwls("Aplicacion", "/home/usuario/siadex/");
		String primero = otro.GetDomain();
		// Printing twice gives the same domain, so the second run starts from scratch instead of
		// appending. The If-then-else, the eighth process, reports 0 preconditions afterwards.
		otro.PrintListOwls("Aplicacion", "/home/usuario/siadex/");
		assertEquals(primero, otro.GetDomain());
		IfThenElseProcess ite = (IfThenElseProcess) otro.GetProcess().elementAt(7);
		assertEquals(0, ite.GetPrecondSize());
		otro.SetDomain("otro");
		assertEquals("otro", otro.GetDomain());
	}
}
