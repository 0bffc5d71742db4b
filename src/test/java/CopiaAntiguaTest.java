/*
 * Runs the translator's managers one by one, wired by hand, against a temporary rewrite of
 * examples/viajes.owl, and checks fragments of what each one prints. The @Before method shares one
 * KnowledgeBase among all four managers. Each test captures standard output through
 * LorriBexTest.salida and looks for exact text in it.
 */
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static lorribex.LorriBexTest.salida;

import edu.stanford.smi.protege.model.KnowledgeBase;
import edu.stanford.smi.protege.model.Project;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * La copia antigua del paquete por defecto sobre examples/viajes.owl, que escribe en la salida. Lee
 * las listas como shadow-rdf y los predicados de la clase p1:predicado, que se anaden al ejemplo.
 */
public class CopiaAntiguaTest {

	@Rule
	public TemporaryFolder carpeta = new TemporaryFolder();

	KnowledgeBase kb;
	GestionParameter par;
	GestionWsdlGrounding w;
	GestionExpression ex;
	GestionAtomicProcess atomicos;

	@Before
	public void leer() throws Exception {
		// The first replace declares the p1 and shadow-rdf prefixes just before the list prefix,
		// so it only takes effect if "xmlns:list=" is in the file; if not, nothing changes and no
		// error is raised. The second replace adds, before the closing tag, a libre instance that
		// has nomPred but no numArgPred, which predicadoSinCuenta relies on.
		String texto = Files.readString(Path.of("examples/viajes.owl"))
			.replace("xmlns:list=", "xmlns:p1=\"urn:p1#\" xmlns:shadow-rdf=\"http://www.daml.org/services/owl-s/1.1/generic/ObjectList.owl#\" xmlns:list=")
			.replace("</rdf:RDF>", "<owl:Class rdf:about=\"urn:p1#predicado\"/>\n"
				+ "<owl:DatatypeProperty rdf:about=\"urn:p1#numArgPred\"><rdfs:domain rdf:resource=\"urn:p1#predicado\"/></owl:DatatypeProperty>\n"
				+ "<owl:DatatypeProperty rdf:about=\"urn:p1#nomPred\"><rdfs:domain rdf:resource=\"urn:p1#predicado\"/></owl:DatatypeProperty>\n"
				+ "<p1:predicado rdf:about=\"urn:p1#libre\"><p1:nomPred>libre</p1:nomPred></p1:predicado>\n</rdf:RDF>");
		File owl = carpeta.newFile("antiguo.owl");
		Files.writeString(owl.toPath(), texto);
		// The errors collection is discarded here, unlike LorriBexTest.leer, so a file that
		// Protégé cannot read is only noticed by later failures.
		kb = new Project(owl.getPath(), new ArrayList()).getKnowledgeBase();
		// The managers are built in dependency order: ex takes par and w, and atomicos takes par,
		// ex and w, so they must be created after them.
		par = new GestionParameter(kb);
		w = new GestionWsdlGrounding(kb);
		ex = new GestionExpression(kb, par, w);
		atomicos = new GestionAtomicProcess(kb, par, ex, w);
	}

	@Test
	public void procesosAtomicos() {
		// ReservarVuelo tiene dos salidas con grounding, sin precondiciones, y una entrada con valor dado.
		w.GetGroundingList();
		assertNotNull(atomicos.GetAtomicList());
		String texto = salida(() -> atomicos.PrintAtomicProcessOutput());
		// The given value juan takes the place of ?viajeroReserva in :parameters, while the
		// Monitor call keeps ?viajeroReserva.
		assertTrue(texto, texto.contains("(:action ReservarVuelo\n:parameters ( juan ?vueloReserva - Vuelo ?localizador - string ?precioReserva - Number )\n"
				+ ":precondition ( \n And \n (  bind ?localizador ( MonitorreservarVuelo ?viajeroReserva ?vueloReserva ) )\n (  bind ?precioReserva"));
		texto = salida(() -> atomicos.PrintAtomicProcessLocal());
		assertTrue(texto, texto.contains(":precondition (bind ?var ( ExtraerlistarVuelos ) )\n"));
		assertTrue(texto, texto.contains("(:method ConsultarVuelos\n:precondition ( \n And \n ( (en juan ?ciudadConsulta) ) \n )\n"));
	}

	@Test
	public void sequence() {
		// La salida localizadorPlan viene de ReservarVuelo; estadoPlan se enlaza a una constante.
		GestionProcess procesos = new GestionProcess();
		GestionCompositeProcess compuestos = new GestionCompositeProcess(kb, ex, w, par, procesos);
		String texto = salida(() -> {
			procesos.AddVectorProcess(atomicos.GetAtomicList());
			procesos.AddVectorProcess(compuestos.GetCompositeProcessList());
			compuestos.PrintSequenceList();
		});
		assertTrue(texto, texto.contains("( ReservarVuelo juan ?arg_0 ?localizadorPlan ?arg_2  )\n"));
	}

	@Test
	public void groundingSinSalidaEnFichero() {
		String texto = salida(() -> w.PrintWsdlGrounding());
		// This is the Python that the grounding printer emits: one loop writes every result
		// element, and another copies the input file line by line until readline returns the empty
		// string.
		assertTrue(texto, texto.contains("\tfor elemento in res:\n\t\tsalida.write(str(elemento))\n"));
		assertTrue(texto, texto.contains("cadena = entrada.readline()\ncadena2 = cadena\nwhile(cadena2!=''):\n"
				+ "\tcadena2 = entrada.readline()\n\tsalida.write(cadena2)\n\nentrada.close()\n"));
	}

	@Test
	public void predicadoSinCuenta() {
		String impreso = salida(() -> ex.PrintPredicates());
		// libre has a name but no argument count, so an error is printed and the predicate is
		// still listed, with no arguments.
		assertTrue(impreso, impreso.contains("Error en el numero de argumentos") && impreso.contains("( libre  )\n"));
	}
}
