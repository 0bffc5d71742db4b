/*
 * Reads process parameters from the knowledge base by instance name, and renders every direct
 * instance of process:Local as a one-argument predicate declaration. The three Get methods share
 * one pattern: they look up the instance, read its parameterType and parameterValue slots, and
 * store each value as a string. A missing value becomes an empty string. GestionExpression splices
 * PrintLocal's output into its predicates section.
 */
package lorribex;

import edu.stanford.smi.protege.model.Cls;
import edu.stanford.smi.protege.model.Instance;
import edu.stanford.smi.protege.model.KnowledgeBase;
import edu.stanford.smi.protege.model.Slot;

import java.util.Iterator;

public class GestionParameter {

	KnowledgeBase base;
	
	//*************************************************************
	public GestionParameter(KnowledgeBase kb){
		this.base = kb;
	}
	//*************************************************************
	public Parameter GetOutput(String nombre){
		// Returns null when no instance has the given name. Otherwise the Parameter keeps that
		// name unchanged, along with the type and value strings.
		Slot parameterType = 
				this.base.getSlot("process:parameterType");
		Slot parameterValue = 
				this.base.getSlot("process:parameterValue");
		Instance output = this.base.getInstance(nombre);
		if (output == null)return null;
		Object nom = output.getDirectOwnSlotValue(parameterType);
		Object nom2 = output.getDirectOwnSlotValue(parameterValue);
		Parameter aux = new Parameter(); 
		String tipo ="",valor = "";
		
		if (nom == null) tipo ="";
		else tipo = nom.toString();
		
		if (nom2 == null) valor ="";
		else valor = nom2.toString();
		
		aux.SetParameter(nombre,tipo,valor);
		
		return aux;
	}
	//*************************************************************
	public Parameter GetLocal(String nombre){
		// Behaves exactly like GetOutput and GetInput for the same name.
		Slot parameterType = 
				this.base.getSlot("process:parameterType");
		Slot parameterValue = 
				this.base.getSlot("process:parameterValue");
		Instance local = this.base.getInstance(nombre);
		if (local == null)return null;
		Object nom = local.getDirectOwnSlotValue(parameterType);
		Object nom2 = local.getDirectOwnSlotValue(parameterValue);
		Parameter aux = new Parameter(); 
		String tipo ="",valor = "";
		
		if (nom == null) tipo ="";
		else tipo = nom.toString();
		
		if (nom2 == null) valor ="";
		else valor = nom2.toString();
		
		aux.SetParameter(nombre,tipo,valor);
		
		return aux;
	}
	//*************************************************************
	public Parameter GetInput(String nombre){
		Slot parameterType = 
				this.base.getSlot("process:parameterType");
		Slot parameterValue = 
				this.base.getSlot("process:parameterValue");
		Instance input = this.base.getInstance(nombre);
		if (input == null)return null;
		Object nom = input.getDirectOwnSlotValue(parameterType);
		Object nom2 = input.getDirectOwnSlotValue(parameterValue);
		Parameter aux = new Parameter(); 
		String tipo ="",valor = "";
		
		if (nom == null) tipo ="";
		else tipo = nom.toString();
		
		if (nom2 == null) valor ="";
		else valor = nom2.toString();
		
		aux.SetParameter(nombre,tipo,valor);
		
		return aux;
	}
	//*************************************************************
	public String PrintLocal(){
		String domain = "";
		Cls Local = base.getCls("process:Local");
		Slot parameterType = 
				base.getSlot("process:parameterType");
		Slot parameterValue = 
				base.getSlot("process:parameterValue");
		
		// getDirectInstances leaves out instances of subclasses of process:Local, so only
		// instances created directly on that class are printed.
		Iterator i = base.getDirectInstances(Local).iterator();
        while (i.hasNext()) {
            Instance instance = (Instance) i.next();
            
            Object nom = instance.getDirectOwnSlotValue(parameterType);
    		Object nom2 = instance.getDirectOwnSlotValue(parameterValue);
    		Parameter aux = new Parameter(); 
    		String tipo ="",valor = "";
    		
    		if (nom == null) tipo ="";
    		else tipo = utils.GetName(nom.toString());
    		
    		if (nom2 == null) valor ="";
    		else valor = valor.toString();
    		
    		// Each local yields one line with a single ?arg_0 argument, typed when a type was
    		// found. If GetName gives x and GetType gives int, the line is "( x ?arg_0  -
    		// Number)".
    		domain += ("( "+utils.GetName(instance.getName())+" ?arg_0 ");
    		if (tipo !="") {
    			// el tipo int se escribe como Number
    			if (utils.GetType(tipo).compareTo("int") == 0) domain +=" - Number";
    			else domain +=" - "+
    							utils.GetType(tipo);
    		}
    		domain += (")\n");
        }
		return domain;
	}
}
