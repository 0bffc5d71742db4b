/*
 * Builds a PDDL-style types section from the knowledge base class hierarchy. GetTypesList records
 * each class accepted by utils.define_tipo together with its superclass. BuscarHijos then walks
 * those records recursively from Thing, printing each parent's children.
 */
package lorribex;

import edu.stanford.smi.protege.model.Cls;
import edu.stanford.smi.protege.model.KnowledgeBase;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class GestionTypes {

	Vector types;
	KnowledgeBase base;
	
	//*************************************************************
	public GestionTypes(KnowledgeBase kb){
		this.types = new Vector();
		this.base = kb;
	}
	//*************************************************************
	public void GetTypesList(){
		this.types = new Vector();
		Collection clases = base.getClses();
  		Iterator j = clases.iterator();
  		
  		while ( j.hasNext() ) {
  			Cls tipo = (Cls) j.next();
  			
  			if (utils.define_tipo(tipo.getName())){
  				Type entrada = new Type();
  				
  				Collection col_sup = tipo.getDirectSuperclasses();
  				Iterator i = col_sup.iterator();
  				// Only the first superclass the iterator returns is recorded, so a class with
  				// several superclasses is listed under one parent.
  				Cls superclase = (Cls) i.next();
  				entrada.SetClass(tipo.getName());
  	  			entrada.SetSuper(superclase.getName());
  	  			types.add(entrada);
  			}
  		}
	}
	//*************************************************************
	public String BuscarHijos(String padre){
		Vector lista_hijos = new Vector();
		String domain = " ";
		for (int i = 0 ; i < this.types.size() ; i++){
			Type aux = (Type)this.types.elementAt(i);
			if (padre.compareTo(utils.GetName(aux.GetSuper())) == 0){
				domain += utils.GetName(aux.GetClass())+" ";
				lista_hijos.add(utils.GetName(aux.GetClass()));
			}
		}
		
		// A parent with children yields one line listing them, and the recursion then descends
		// into each child in order. With A and B under Thing and C under A, the output is " A B  -
		// object" then " C  - A". Each childless call adds a single space.
		if (lista_hijos.size() != 0){
			if (padre.compareTo("Thing")== 0)padre = "object";
			domain = domain + " - "+ padre + "\n";
			for (int i = 0 ; i< lista_hijos.size();i++)
				domain=domain+BuscarHijos((String)lista_hijos.elementAt(i));
		}
		
		return domain;
	}
	//*************************************************************
	public String PrintTypes(){
		// Reloads the type list on every call, so the output follows the current knowledge base.
		this.GetTypesList();
		String domain = "";
		
		domain += "(:types\n";
		
		domain += this.BuscarHijos("Thing");
		
		domain += ")\n";
		
		return domain;
	}
	
	//*************************************************************
	public int size(){
		return this.types.size();
	}
	//*************************************************************
	public Type elementAt(int i){
		return (Type)this.types.elementAt(i);
	}
}
