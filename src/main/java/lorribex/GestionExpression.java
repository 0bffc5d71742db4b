/*
 * Loads predicate, function and derived-predicate definitions from instances of the knowledge base
 * classes Predicado, Funcion and Derived, and renders them as PDDL-style domain text. Each
 * Get*List method rebuilds one of the three vectors, and the matching Print method walks that
 * vector, writing arguments as ?arg_0 upward from the stored count. The Get*List calls must run
 * before printing, because the constructor leaves all three vectors empty. PrintPredicates also
 * pulls output from the two helper objects passed to the constructor.
 */
package lorribex;

import edu.stanford.smi.protege.model.Cls;
import edu.stanford.smi.protege.model.Instance;
import edu.stanford.smi.protege.model.KnowledgeBase;
import edu.stanford.smi.protege.model.Slot;

import java.util.Iterator;
import java.util.Vector;

public class GestionExpression {
	
	KnowledgeBase base;
	/**
	 * Holds Predicate objects. Both functions and derivedies hold Function objects, filled by
	 * GetFunctionList and GetDerivedList.
	 */
	Vector predicates;
	Vector functions;
	Vector derivedies;
	
	GestionParameter gestion_par;
	GestionWsdlGrounding gestion_w;
	
	//*************************************************************
	public GestionExpression(KnowledgeBase kb,
							GestionParameter gestion_par,
							GestionWsdlGrounding gestion_w){
		base = kb;
		this.gestion_par = gestion_par;
		this.gestion_w = gestion_w;
		predicates = new Vector();
		functions = new Vector();
		derivedies = new Vector();
	}
	//*************************************************************
	public String GetExpression(String nombre){
		// Takes the string form of the named instance's expressionBody value and drops its first
		// and last character, so a 9-character value keeps the 7 characters at positions 1 to 7.
		// Returns null when no instance has that name.
		Slot expressionBody = 
				base.getSlot("expr:expressionBody");
		Instance expression = base.getInstance(nombre);
		if (expression == null) return null;
		String expre = 
				expression.getDirectOwnSlotValue(expressionBody).toString();
		
		return (expre.substring(1,expre.length()-1));
	}
	//*************************************************************
	public void GetPredicatesList(){

		// Replacing the vector instead of adding to it keeps repeated loads from duplicating
		// predicates.
		this.predicates = new Vector();
		Cls clase = this.base.getCls("Predicado");
		Iterator j = clase.getInstances().iterator();
		Iterator i = clase.getDirectTemplateSlots().iterator();
		Slot as;
		Slot numarg = null;
		Slot nompred = null;
		
		// Finds the count and name slots among the class's direct template slots. An absent slot
		// leaves its variable null.
		while(i.hasNext()){
			as = (Slot) i.next();
			if (as.getName().compareTo("numeroArgumentosPredicado") == 0)numarg=as;
			if (as.getName().compareTo("nombrePredicado") == 0)nompred=as;
		}
		while (j.hasNext()) {
			Instance instancia = (Instance) j.next();
			int num = 0;
			String nombre = "";
			
			// A wrong-typed or missing count becomes 0 and a wrong-typed name becomes "", and the
			// predicate is still added.
			try{
				Integer numargs = (Integer) instancia.getDirectOwnSlotValue(numarg);
				num = numargs.intValue();
			}catch(ClassCastException | NullPointerException e){
				System.out.println("Error en el numero de argumentos: "+e);
			}
			try{
				// Only ClassCastException is caught here, so a missing name value becomes null
				// rather than the empty default.
				nombre = (String) instancia.getDirectOwnSlotValue(nompred);
			}catch(ClassCastException e){
				System.out.println("Error en el nombre del predicado: "+e);
			}
			Predicate nuevo_pred = new Predicate(nombre,num);
			this.predicates.add(nuevo_pred);
		}
	}
	//*************************************************************
	public String PrintPredicates(){
		String domain = "";
		
		domain += "(:predicates\n";
		
		for (int i = 0 ; i < this.predicates.size() ; i++){
			Predicate nuevo = (Predicate)this.predicates.elementAt(i);
			String nombre = nuevo.GetName();
			
			// For a predicate p with 2 arguments this emits "( p ?arg_0 ?arg_1  )", and a count of
			// 0 gives "( p  )".
			domain += "( "+nombre+" ";
			
			int num = nuevo.GetNumArg();
			for (int k = 0 ; k < num ; k++){
				domain += "?arg_"+k+" ";
			}
			domain += " )\n";
		}
		//Añadir los predicados de derivados y los locales
		domain += this.gestion_par.PrintLocal();
		domain += this.gestion_w.PrintDerived();
		// PrintDerivedList adds nothing unless GetDerivedList ran before this call.
		domain += this.PrintDerivedList();
		
		
		return domain;
	}
	
	//*************************************************************
	
	public void GetFunctionList(){
		this.functions = new Vector();
		Cls clase = this.base.getCls("Funcion");
		Iterator j = clase.getInstances().iterator();
		// getTemplateSlots also covers inherited template slots, unlike the predicate lookup, so
		// these slots may be defined on a superclass of Funcion.
		Iterator i = clase.getTemplateSlots().iterator();
		Slot as;
		Slot numarg = null;
		Slot nomfuncion = null;
		Slot cuerpo = null;
		
		while(i.hasNext()){
			as = (Slot) i.next();
			if (as.getName().compareTo("numArgFuncion") == 0)numarg=as;
			if (as.getName().compareTo("nomFuncion") == 0)nomfuncion=as;
			if (as.getName().compareTo("rdfs:comment") == 0)cuerpo=as;
		}
		while (j.hasNext()) {
			Instance instancia = (Instance) j.next();
			int num = 0;
			String nombre = "";
			String textcuerpo = "";
			
			try{
				Integer numargs = (Integer) instancia.getDirectOwnSlotValue(numarg);
				num = numargs.intValue();
			}catch(ClassCastException | NullPointerException e){
				System.out.println("Error en el numero de argumentos: "+e);
			}
			try{
				nombre = (String) instancia.getDirectOwnSlotValue(nomfuncion);
			}catch(ClassCastException e){
				System.out.println("Error en el nombre de la funcion: "+e);
			}
			try{
				// The body uses toString, so any value type is accepted. A missing body is
				// reported and left empty.
				textcuerpo = instancia.getDirectOwnSlotValue(cuerpo).toString();
			}catch(ClassCastException | NullPointerException e){
				System.out.println("Error en el cuerpo de la funcion: "+e);
			}
			Function nuevo_funcion = new Function(nombre,num,textcuerpo);
			functions.add(nuevo_funcion);
		}
	}
	//*************************************************************
	public void GetDerivedList(){
		this.derivedies = new Vector();
		// Derived entries reuse Function, and the rdfs:comment text becomes the body that
		// PrintDerived writes.
		Cls clase = this.base.getCls("Derived");
		Iterator j = clase.getInstances().iterator();
		Iterator i = clase.getTemplateSlots().iterator();
		Slot as;
		Slot numarg = null;
		Slot nomfuncion = null;
		Slot cuerpo = null;
		
		while(i.hasNext()){
			as = (Slot) i.next();
			if (as.getName().compareTo("numArgDerived") == 0)numarg=as;
			if (as.getName().compareTo("nomDerived") == 0)nomfuncion=as;
			if (as.getName().compareTo("rdfs:comment") == 0)cuerpo=as;
		}
		while (j.hasNext()) {
			Instance instancia = (Instance) j.next();
			int num = 0;
			String nombre = "";
			String textcuerpo = "";
			
			try{
				Integer numargs = (Integer) instancia.getDirectOwnSlotValue(numarg);
				num = numargs.intValue();
			}catch(ClassCastException | NullPointerException e){
				System.out.println("Error en el numero de argumentos: "+e);
			}
			try{
				nombre = (String) instancia.getDirectOwnSlotValue(nomfuncion);
			}catch(ClassCastException e){
				System.out.println("Error en el nombre de la funcion: "+e);
			}
			try{
				// The body is cast rather than converted with toString, so a non-String value is
				// reported and left empty, while a missing value becomes null.
				textcuerpo = (String) instancia.getDirectOwnSlotValue(cuerpo);
			}catch(ClassCastException e){
				System.out.println("Error en el cuerpo de la funcion: "+e);
			}
			Function nuevo_funcion = new Function(nombre,num,textcuerpo);
			derivedies.add(nuevo_funcion);
		}
	}
	//*************************************************************
	public String PrintFunctions(){
		String domain = "";
		
		domain += "(:functions\n";
		
		// Each function is written as its signature line followed by its body text on the next
		// line, and the section is closed once at the end.
		for (int i = 0 ; i < this.functions.size() ; i++){
			Function nuevo = (Function)this.functions.elementAt(i);
			String nombre = nuevo.GetName();
			int num = nuevo.GetNumArg();
			String textcuerpo = nuevo.GetCuerpo();
			
			domain += "( "+nombre+" ";
			
			for (int k = 0 ; k < num ; k++){
				domain += "?arg_"+k+" ";
			}
			domain += " )\n"; //funcion
			domain += (textcuerpo+" \n"); //cuerpo
		}
		domain += ")\n";
		return domain;
	}
	//*************************************************************
	public String PrintDerivedList(){
		String domain = "";
		

		
		// Writes only the signatures, with no section header, because PrintPredicates embeds this
		// output among the predicate declarations.
		for (int i = 0 ; i < this.derivedies.size() ; i++){
			Function nuevo = (Function)this.derivedies.elementAt(i);
			String nombre = nuevo.GetName();
			int num = nuevo.GetNumArg();
			
			domain += "( "+nombre+" ";
			
			for (int k = 0 ; k < num ; k++){
				domain += "?arg_"+k+" ";
			}
			domain += " )\n"; //funcion
		}

		return domain;
	}
	//*************************************************************
	public String PrintDerived(){
		String domain = "";
		
		for (int i = 0 ; i < this.derivedies.size() ; i++){
			Function nuevo = (Function)this.derivedies.elementAt(i);
			String nombre = nuevo.GetName();
			int num = nuevo.GetNumArg();
			String textcuerpo = nuevo.GetCuerpo();
			
			// For name d with 1 argument and body B, the block is "(:derived ( d ?arg_0  )", then
			// "B ", then " )", each on its own line.
			domain += "(:derived"+" ( "+nombre+" ";
			
			for (int k = 0 ; k < num ; k++){
				domain += "?arg_"+k+" ";
			}
			domain += " )\n"; //funcion
			domain += (textcuerpo+" \n"); //cuerpo
			domain += " )\n";
		}
		return domain;
	}
	//*************************************************************
	public Predicate Predicate_element_at(int i){
		// Indexes follow load order, and an index outside 0 to Predicate_size()-1 makes
		// Vector.elementAt throw ArrayIndexOutOfBoundsException.
		return (Predicate) this.predicates.elementAt(i);
	}
	//*************************************************************
	public Function Function_element_at(int i){
		return (Function) this.functions.elementAt(i);
	}

	//*************************************************************
	public int Predicate_size(){
		return this.predicates.size();
	}
	//*************************************************************
	public int Function_size(){
		return this.functions.size();
	}
	
}
