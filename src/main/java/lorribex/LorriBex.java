/*
 * Builds text from a Protege project's knowledge base in two steps. GetListOwls must run first: it
 * creates the Gestion helpers, which share the knowledge base and each other, loads every list
 * through them and sets leido. PrintListOwls then joins each helper's printed section into domain
 * and fills domainpython. The getters copy the loaded lists into new Vectors and return null while
 * leido is false.
 */
package lorribex;

import edu.stanford.smi.protege.model.KnowledgeBase;
import edu.stanford.smi.protege.model.Project;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class LorriBex {
	Project project;
	
	String nombre;
	
	/* Variables para explorar la base de conocimiento*/
	GestionWsdlGrounding gestion_w;
	
	GestionParameter gestion_p;
	
	GestionExpression gestion_e;
	
	GestionTypes gestion_t;
	
	GestionConstants gestion_c;
	
	GestionProcess gestion_proc;
	
	GestionCompositeProcess gestion_Cp;
	
	GestionAtomicProcess gestion_Ap;
	
	KnowledgeBase kb;
	/**
	 * Set only by GetListOwls; PrintListOwls and the list getters check it before using helpers
	 * that are null until then.
	 */
	boolean leido;
	
	String domain;
	String domainpython;
	
	public LorriBex(String name, Project p)
	{
		project = p;
		  
		nombre = name;
		
		leido = false;
		
		kb = null;
		
		domain = " ";
		domainpython = "";
		
		
	}
	
	public void main(String[] args)
	   {
		if (args.length != 1)
	    {
	    System.out.println("Debe de introducir el fichero del proyecto en Protege");
	    return;
	    }
		
	  }
	 
	 private static void displayErrors(Collection errors)
	   {
	    Iterator i = errors.iterator();

	    while (i.hasNext()) {
	      System.out.println("Error: " + i.next());
	    }
	   }

	 /**
	  * Blocks until one byte is read from standard input; any exception from the read is ignored.
	  */
	 private static void waitForContinue()
	 {
	    System.out.println("Press <Enter> to continue");
	    try {
	      System.in.read();
	     }
	    catch (Exception e) {
	     }
	  }
	 
	 public String GetName(){
			 return nombre;
			 
	 }
	 
	 public void GetListOwls (String path){
		 // Order matters: gestion_p, gestion_w, gestion_e and gestion_t are built before the
		 // helpers that take them as constructor arguments. Each call builds fresh helpers and
		 // drops the earlier lists.
		 kb = project.getKnowledgeBase();
		    gestion_p = new GestionParameter(kb);
			 gestion_w = new GestionWsdlGrounding(kb, path, gestion_p);
		   gestion_e = new GestionExpression(kb, gestion_p, gestion_w);
		   gestion_t = new GestionTypes(kb);
		   gestion_c = new GestionConstants(kb, gestion_t);
		    gestion_proc = new GestionProcess();
		   gestion_Cp = new GestionCompositeProcess(kb, gestion_e, gestion_w, gestion_p, gestion_proc);
		   gestion_Ap=new GestionAtomicProcess(kb, gestion_p, gestion_e, gestion_w);

			 // Groundings and types load before predicates, functions, derived items and
			 // constants, and process lists come last.
			 gestion_w.GetGroundingList();		 
			 gestion_t.GetTypesList();
			 gestion_e.GetPredicatesList();
			 gestion_e.GetFunctionList();
			 gestion_e.GetDerivedList();
			 gestion_c.GetConstantsList();
			 
			 // Atomic processes go into gestion_proc before composite ones, so they take the
			 // lowest indices in GetProcess.
			 Vector primero = gestion_Ap.GetAtomicList();
			 gestion_proc.AddVectorProcess(primero);
			 Vector aux = gestion_Cp.GetCompositeProcessList();
			 gestion_proc.AddVectorProcess(aux);
			 leido = true;
			 
			
	 }
	 
	 public void PrintListOwls(String name, String pathsiadex){
		 // Without a prior GetListOwls only a message is printed, and domain and domainpython keep
		 // their old values.
		 if (leido){
				GestionCabeceras gestion_cab = new GestionCabeceras ();
			//format domain
				domain=" ";
				
				//cabecerasiadex
				domain = domain + gestion_cab.PrintCabecera(nombre);
				
				//types
				domain = domain + gestion_t.PrintTypes();
				
				//constants
				domain = domain + gestion_c.PrintConstants(); 
		  
				//predicates
			domain = domain + gestion_e.PrintPredicates();
		  
				//function of atomicProcess
				domain = domain + gestion_Ap.PrintAtomicProcessDerived();
				
				// The header, types, constants, predicates and atomic-process functions come
				// before this parenthesis, and the remaining sections come after it.
				domain = domain + ")\n"; //fin del define
				
				//functions
				domain = domain + gestion_e.PrintFunctions(); 
		  
				//execution grounding 
				domain = domain + gestion_w.PrintWsdlGrounding(name, pathsiadex);
				
				//derived
				domain = domain + gestion_e.PrintDerived();  
				
				//atomicprocess
				domain = domain + gestion_Ap.PrintAtomicProcessEffect();
				
				domain = domain + gestion_Ap.PrintAtomicProcessOutput();
				
				domain = domain + gestion_Ap.PrintAtomicProcessLocal();
				
				//composite Process
				domain = domain + gestion_Cp.PrintCompositeProcessList();	
				
				domainpython = gestion_w.PrintFuncionPython();
		 }
		 else
			 System.out.println("Debes primero generar la lista de owls --> pddl");
	 }
	 
	 /**
	  * Returns null before GetListOwls, even if SetDomain has stored a value.
	  */
	 public String GetDomain(){
		 if (leido)
			 return domain;
		 else return null;
	 }
	 public String GetDomainPython(){
		 if (leido)
			 return domainpython;
		 else return null;
	 }
	 
	 public void SetDomain(String nuevo)
	 {
		 domain = nuevo;
	 }
	 
	 /**
	  * With three loaded types the result holds five: the extra Number and string entries both
	  * have Thing as superclass.
	  */
	 public Vector GetTypes(){
		 if (leido){
			 Vector tipos = new Vector();
			 Type tipo;
			 
			for (int i = 0; i < gestion_t.size(); ++i){
				tipo = gestion_t.elementAt(i);
				tipos.add(tipo);
			}
			Type ultimo = new Type ();
			ultimo.SetClass("Number");
			ultimo.SetSuper("Thing");
			tipos.add(ultimo);
			Type ultimo2 = new Type ();
			ultimo2.SetClass("string");
			ultimo2.SetSuper("Thing");
			tipos.add(ultimo2);
			return tipos;
		 }
		 else {
			 System.out.println("Debes primero generar la lista de owls --> pddl");
			 return null;
		 }
	 }
	 
	 public Vector GetPredicates(){
		 if (leido){
			 Vector predicados = new Vector();
			 Predicate pred;
			 
			for (int i = 0; i < gestion_e.Predicate_size(); ++i){
				pred = gestion_e.Predicate_element_at(i);
				predicados.add(pred);
			}
			return predicados;
		 }
		 else {
			 System.out.println("Debes primero generar la lista de owls --> pddl");
			 return null;
		 } 
	 }
	 
	 public Vector GetFunctions(){
		 if (leido){
			 Vector functions = new Vector();
			 Function fun;
		for (int i = 0; i < gestion_e.Function_size(); ++i){
				fun = gestion_e.Function_element_at(i);
				functions.add(fun);
			}
			return functions;
		 }
		 else {
			 System.out.println("Debes primero generar la lista de owls --> pddl");
			 return null;
		 }
	 }
	 
	 public Vector GetProcess(){
		if (leido){
			 Vector procesos = new Vector();
			 Process nuevo;
			for (int i = 0; i < gestion_proc.Size(); ++i){
				nuevo = gestion_proc.GetProcess(i);
				procesos.add(nuevo);
			}
			return procesos;
			}
		 else {
			 System.out.println("Debes primero generar la lista de owls --> pddl");
			 return null;
		 } 
	 }
	 
	 /**
	  * Has no leido check: before GetListOwls gestion_p is null and this throws
	  * NullPointerException, as does GetOutput.
	  */
	 public Parameter GetInput (String nombre){
		 return gestion_p.GetInput(nombre);
	 }
	 
	 public Parameter GetOutput (String nombre){
		 return gestion_p.GetOutput(nombre);
	 }
}
