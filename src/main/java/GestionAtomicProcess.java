/*
 * Reads atomic processes from a Protégé knowledge base and writes them out as planning-domain
 * text. GetAtomicList walks the direct instances of process:AtomicProcess and collects the names
 * of each one's inputs, preconditions, result effects, outputs and locals. It files each instance
 * by kind into one of three lists and returns a Process per instance. The three Print methods read
 * those lists and look up parameters through GestionParameter, expression text through
 * GestionExpression and service operations through GestionWsdlGrounding, so GetAtomicList must run
 * first. The lists only grow, so a second call adds the processes again.
 */
import edu.stanford.smi.protege.model.Cls;
import edu.stanford.smi.protege.model.Instance;
import edu.stanford.smi.protege.model.KnowledgeBase;
import edu.stanford.smi.protege.model.Slot;

import java.util.Iterator;
import java.util.Vector;

public class GestionAtomicProcess {
	KnowledgeBase base;
	/**
	 * Effect-kind processes, filled by GetAtomicList and printed by PrintAtomicProcessEffect.
	 * Nothing here clears the list.
	 */
	Vector AtomicEffect;
	/**
	 * Output-kind processes, printed by PrintAtomicProcessOutput.
	 */
	Vector AtomicOutput;
	/**
	 * Local-kind processes. Their local names sit in the Outputs list of each AtomicProcessOutput,
	 * where PrintAtomicProcessLocal reads them.
	 */
	Vector AtomicLocal;
	GestionParameter gestion_p;
	GestionExpression gestion_ex;
	GestionWsdlGrounding gestion_w;
	
	/**
	 * The three helpers are used only by the Print methods. GetAtomicList needs just the knowledge
	 * base.
	 */
	public  GestionAtomicProcess(KnowledgeBase kb, GestionParameter nuevo, GestionExpression nuevo_ex, GestionWsdlGrounding nuevo_w) {
		base=kb;
		AtomicEffect=new Vector();
		AtomicOutput=new Vector();
		AtomicLocal=new Vector();
		gestion_p=nuevo;
		gestion_ex=nuevo_ex;
		gestion_w=nuevo_w;
	}
	
	/**
	 * Returns one Process per instance, or null as soon as an instance has no name or mixes
	 * effects, outputs and locals. When null is returned, entries already added to the three lists
	 * for earlier instances stay there.
	 */
	public Vector GetAtomicList() {
/*Recuperar Slots necesarios*/
		Slot hasResult=base.getSlot("process:hasResult");
		Slot hasEffect=base.getSlot("process:hasEffect");
		Slot name=base.getSlot("process:name");
		Slot hasPrecondition=base.getSlot("process:hasPrecondition");
		Slot hasInput=base.getSlot("process:hasInput");
		Slot hasOutput=base.getSlot("process:hasOutput");
		Slot hasLocal=base.getSlot("process:hasLocal");
		// Only direct instances are read, so an instance whose type is a subclass of this class is
		// not listed.
		Cls clase=base.getCls("process:AtomicProcess");
		// tipo: 0 sin tipo, 1 Effect, 2 Outputs, 3 Local
		int tipo;
		Vector total=new Vector();
		Iterator i=base.getDirectInstances(clase).iterator();
		while (i.hasNext()) {
                    // Reset per instance so that one process's kind never carries over to the
                    // next.
                    tipo=0;
                    Instance atomico=(Instance)i.next();
                    String identif=atomico.getName();
                    String nombre="";
                    Vector Input=new Vector();
                    Vector Output=new Vector();
                    Vector Precond=new Vector();
                    Vector Effect=new Vector();
                    Vector Local=new Vector();
	            // The name slot must hold a String. A missing name aborts the whole scan, not just
	            // this instance.
	            nombre=(String)atomico.getOwnSlotValue(name);
	            if (nombre==null) {
	                    System.out.println("No existe un campo name del proceso Atomico "+atomico.getName());
	                    return null;
	            }
	            // Effects are reached through each result instance. One effect is enough to mark
	            // the process as kind 1, while results with no effects leave tipo unchanged.
	            Iterator j=atomico.getOwnSlotValues(hasResult).iterator();
		    while (j.hasNext()) {
			 Instance result=(Instance)j.next();
			 Iterator k=result.getOwnSlotValues(hasEffect).iterator();
			 while (k.hasNext()) {
			     tipo=1;
			     Instance effect=(Instance)k.next();
			     Effect.add(effect.getName());
			 }
		    }
	            // Inputs and preconditions are recorded by instance name for every kind and never
	            // change tipo.
	            j=atomico.getOwnSlotValues(hasInput).iterator();
	            while (j.hasNext()) {
	        	 Instance input=(Instance)j.next();
	        	 Input.add(input.getName());
	            }
	            
	            j=atomico.getOwnSlotValues(hasPrecondition).iterator();
	            while (j.hasNext()) {
	        	 Instance precond=(Instance)j.next();
	        	 Precond.add(precond.getName());
	            }
	            
			 j=atomico.getOwnSlotValues(hasOutput).iterator();
		    	while (j.hasNext()) {
		    		// An earlier effect makes this fail: outputs, as many as there are, never go
		    		// together with an effect.
		    		if (tipo==1) {
		    			System.out.println("Un proceso atomico solo puede tener Effect/Outputs/Local");
		    			return null;
		    		}
		   		// Outputs with no earlier effect make the process kind 2. Locals are read later,
		   		// so they cannot come before an output here.
		   		tipo=2;
		   		Instance output=(Instance)j.next();
		   		Output.add(output.getName());
		    	}
		    	// Locals are allowed only when no effect and no output was seen. For example, an
		    	// instance with one output and one local returns null at its first local.
		    	j=atomico.getOwnSlotValues(hasLocal).iterator();
                    while (j.hasNext()) {
		    		if (tipo!=0) {
		    			System.out.println("Un proceso atomico solo puede tener Effect/Outputs/Local");
		    			return null;
		    		}
                        tipo=3;
                        Instance local=(Instance)j.next();
                        Local.add(local.getName());
                    }
		    	// Kind 0, an instance with no effects, outputs or locals, goes into no list but
		    	// still gets a Process below.
		    	switch (tipo)
		    	{
		    	case 1: {
		    			AtomicProcessEffect atomicoeffect=new AtomicProcessEffect();
		    			// Output is always empty here, because any output after an effect already
		    			// returned null.
		    			atomicoeffect.SetAtomicEffect(identif, nombre, Input, Output, Precond, Effect);
		    			AtomicEffect.add(atomicoeffect);
		    		break;
		    	}
                    case 2: {
		    			AtomicProcessOutput atomicooutput=new AtomicProcessOutput();
		    			atomicooutput.SetAtomicOutput(identif, nombre, Input, Output, Precond);
		    			AtomicOutput.add(atomicooutput);
		    		break;
		    	}
                    case 3: {
                        AtomicProcessOutput atomicolocal=new AtomicProcessOutput();
                        // The local names fill the Outputs slot, which is why
                        // PrintAtomicProcessLocal reads its first local with GetOutput(0).
                        atomicolocal.SetAtomicOutput(identif, nombre, Input, Local, Precond);
                        AtomicLocal.add(atomicolocal);
                    break;
                    }
		    	
		    	}
		    	// Every instance that reaches this point, of any kind, yields a Process carrying
		    	// its identifier, name, inputs and outputs. Effects, preconditions and locals are
		    	// not passed on.
		    	Process nuevo = new Process();
		        nuevo.SetProcess(identif, nombre, Input, Output);
		        total.add(nuevo);
			}
			return total;
		}
	
	
	/**
	 * Prints one :action block per effect-kind process. A missing parameter or expression prints
	 * an error and returns from the whole method, leaving the current block unclosed and later
	 * processes unprinted.
	 */
	public void PrintAtomicProcessEffect() {
		
		for (int i=0;i<AtomicEffect.size();i++) {
			AtomicProcessEffect atomico=(AtomicProcessEffect)AtomicEffect.elementAt(i);
			System.out.println("(:action "+atomico.GetName());
                        System.out.print(":parameters ( ");
			// Each input name is resolved to its Parameter through GestionParameter.GetInput
			// before printing.
			for (int j=0;j<atomico.GetInputSize();j++) {
				Parameter entrada=gestion_p.GetInput(atomico.GetInput(j));
				if (entrada==null) {
					System.out.println("Error en proceso Atomico "+atomico.GetName());
					return;
				}
				// A parameter with a constant value prints as that value and a space. Otherwise it
				// prints as "?name - type ", or as "?name " when there is no type.
				if (entrada.GetValue().compareTo("")!=0) {
					System.out.print(entrada.GetValue()+" ");
				}
				else {
 					System.out.print("?"+entrada.GetName()+" ");
 					if (entrada.GetType().compareTo("")!=0)
 						System.out.print("- "+entrada.GetType()+" ");
				}
			}
			
			System.out.println(")");
			System.out.println(":precondition ( ");
			boolean poner_parentesis=false;
			// With two or more preconditions they are joined under And, each in its own
			// parentheses, so p and q print as And, ( p ), ( q ). A single p prints bare, and none
			// leaves the block empty.
			if (atomico.GetPrecondSize()>1) {
                                                System.out.println(" And ");
                                                poner_parentesis=true;
                                        }
			for (int j=0;j<atomico.GetPrecondSize();j++) {
				
				// GetExpression turns a precondition's instance name into text, and null stops the
				// method.
				String texto =gestion_ex.GetExpression(atomico.GetPrecond(j));
				if (texto==null) {
					System.out.println("Error en proceso Atomico "+atomico.GetName());
					return;
				}
                                        
				if (poner_parentesis)
					System.out.println(" ( "+texto+" ) ");
				else
					System.out.println(" "+texto+" ");
			}
			System.out.println(" ) ");
			System.out.println(" :effect ( ");
			// The flag is recomputed for effects by the same more-than-one rule, independent of
			// the preconditions.
			if (atomico.GetEffectSize()>1) {
				System.out.println(" And ");
				poner_parentesis=true;
			}
			else poner_parentesis=false;
			for (int j=0;j<atomico.GetEffectSize();j++) {
				String texto=gestion_ex.GetExpression(atomico.GetEffect(j));
				if (texto==null) {
					System.out.println("Error en proceso Atomico "+atomico.GetName());
					return;
				}
				if (poner_parentesis)
					System.out.println(" ( "+texto+" ) ");
				else
					System.out.println(" "+texto+" ");
			}
			
			System.out.println(" ) ");
			// The first line closes the effect list and the second closes the :action.
			System.out.println(" ) "); 
		}
		
	}
	
	
	
	/**
	 * Prints one :action block per output-kind process. Its parameters list inputs and then
	 * outputs, its precondition binds each output to the result of a Monitor call, and its effect
	 * is always empty. Errors stop the whole method, as in PrintAtomicProcessEffect.
	 */
	public void PrintAtomicProcessOutput() {
		
		for (int i=0;i<AtomicOutput.size();i++) {
			AtomicProcessOutput atomico=(AtomicProcessOutput)AtomicOutput.elementAt(i);
			System.out.println("(:action "+atomico.GetName());
			System.out.print(":parameters ( ");  
			for (int j=0;j<atomico.GetInputSize();j++) {  
				Parameter entrada=gestion_p.GetInput(atomico.GetInput(j));
				if (entrada==null) {
					System.out.println("Error en proceso Atomico "+atomico.GetName());
					return;
				}
				if (entrada.GetValue().compareTo("")!=0) {  
					System.out.print(entrada.GetValue()+" ");
				}
				else { //No tiene asignado un valor constante
					System.out.print("?"+entrada.GetName()+" ");
					if (entrada.GetType().compareTo("")!=0)
						System.out.print("- "+entrada.GetType()+" ");
				}
			}
			// Outputs are resolved through GestionParameter.GetOutput and printed with the same
			// value-or-?name rule as inputs.
			for (int j=0;j<atomico.GetOutputSize();j++) {
				Parameter salida=gestion_p.GetOutput(atomico.GetOutput(j));
				if (salida==null) {
					System.out.println("Error en proceso Atomico "+atomico.GetName());
					return;
				}
				if (salida.GetValue().compareTo("")!=0)
					System.out.print(salida.GetValue()+" ");
				else {
					System.out.print("?"+salida.GetName()+" ");
					if (salida.GetType().compareTo("")!=0)
						System.out.print("- "+salida.GetType()+" ");
				}
			}
			System.out.println(")"); 
			System.out.println(":precondition ( ");
			boolean poner_parentesis=false;
			// Here "And" is printed whenever there is any precondition, or more than one output
			// (each output adds a conjunct).
			if (atomico.GetPrecondSize()>0 || atomico.GetOutputSize()>1) {
				System.out.println(" And ");
				poner_parentesis=true;
			}
			for (int j=0;j<atomico.GetPrecondSize();j++) {
				
				String texto=gestion_ex.GetExpression(atomico.GetPrecond(j));
				if (texto==null) {
					System.out.println("Error en proceso Atomico "+atomico.GetName());
					return;
				}
				if (poner_parentesis)
					System.out.println(" ( "+texto+" ) ");
				else
					System.out.println(" "+texto+" ");
			}
			// Each output is grounded by the process identifier plus the output's GetNameE. With
			// grounding output parameter x, operation Op and grounding inputs a and b, the wrapped
			// form prints " (  bind ?x ( MonitorOp ?a ?b ) )".
			for (int j=0;j<atomico.GetOutputSize();j++) {
				Parameter salida=gestion_p.GetOutput(atomico.GetOutput(j));
				WsdlGrounding wsdl=gestion_w.GetGrounding(atomico.GetIdentif(),salida.GetNameE());
				if (wsdl==null) {
					System.out.println("Error en la extraccion de WsdlGrounding en proceso Atomico "+atomico.GetName());
					return;
				}
				if (poner_parentesis) System.out.print(" ( ");
				System.out.print(" bind ?"+wsdl.GetOutput().GetOwlsParameter());
				System.out.print(" ( Monitor"+wsdl.GetOperation());
				// The Monitor call takes the grounding's input parameters as variables, not the
				// process's own input list.
				for (int k=0;k<wsdl.GetInputSize();k++) {
					MessageMap enlace=wsdl.GetInput(k);
					System.out.print(" ?"+enlace.GetOwlsParameter());
				}
				if (poner_parentesis) System.out.print(" )");
				System.out.println(" )");
			}
			// Closes the :precondition block. The :effect that follows is always empty.
			System.out.println(" )");
			System.out.println(" :effect () "); 	
			System.out.println(" )");
		}
	}
	
	
	/**
	 * Prints three linked blocks per local-kind process. The first is an action named with the
	 * suffix action that calls Monitor on the grounding inputs. The second is an extrae task whose
	 * method binds ?var from Extraer and then lists the same task again. The third is a task named
	 * after the process whose method runs the action and then the extrae task.
	 */
	public void PrintAtomicProcessLocal() {
		
			for (int i=0;i<AtomicLocal.size();i++) {
				AtomicProcessOutput atomico=(AtomicProcessOutput)AtomicLocal.elementAt(i);
				System.out.println("(:action "+atomico.GetName()+"action");
				System.out.print(":parameters ( ");
				for (int j=0;j<atomico.GetInputSize();j++) {
					Parameter entrada=gestion_p.GetInput(atomico.GetInput(j));
					if (entrada==null) {
						System.out.println("Error en proceso Atomico "+atomico.GetName());
						return;
					}
					if (entrada.GetValue().compareTo("")!=0) {
						System.out.print(entrada.GetValue()+" ");
					}
					else { //No tiene asignado un valor constante
						System.out.print("?"+entrada.GetName()+" ");
						if (entrada.GetType().compareTo("")!=0)
							System.out.print("- "+entrada.GetType()+" ");
					}
				}
				System.out.println(")");
				System.out.println(":precondition ( ");
				boolean poner_parentesis=false;
				// Here And appears for even one precondition, unlike PrintAtomicProcessEffect,
				// which needs two.
				if (atomico.GetPrecondSize()>0) {
					System.out.println(" And ");
					poner_parentesis=true;
				}
				for (int j=0;j<atomico.GetPrecondSize();j++) {
					
					String texto=gestion_ex.GetExpression(atomico.GetPrecond(j));
					if (texto==null) {
						System.out.println("Error en proceso Atomico "+atomico.GetName());
						return;
					}
					if (poner_parentesis)
						System.out.println(" ( "+texto+" ) ");
					else
						System.out.println(" "+texto+" ");
				}
				
					// The grounding is looked up by process identifier alone, since there is no
					// output to name.
					WsdlGrounding wsdl=gestion_w.GetGrounding(atomico.GetIdentif());
					if (wsdl==null) {
						System.out.println("Error en la extraccion de WsdlGrounding en proceso Atomico "+atomico.GetName());
						return;
					}
					// There is no bind here: the Monitor call itself is the last conjunct, and the
					// final " )" closes the :precondition block. With operation Op and input a,
					// wrapped, it prints " (  MonitorOp ?a ) )".
					if (poner_parentesis) System.out.print(" ( ");
					System.out.print(" Monitor"+wsdl.GetOperation());
					for (int k=0;k<wsdl.GetInputSize();k++) {
						MessageMap enlace=wsdl.GetInput(k);
						System.out.print(" ?"+enlace.GetOwlsParameter());
					}
					if (poner_parentesis) System.out.print(" )");
					System.out.println(" )");
					System.out.println(" :effect () ");
					System.out.println(" )");
					// The extrae task takes no parameters. Its method asserts a fact named from
					// the first local with ?var and then calls the same extrae task again.
					System.out.println("(:task "+atomico.GetName()+"extrae");
					System.out.println(":parameters ( )");
					System.out.println("(:method "+atomico.GetName()+"extrae");
					System.out.print(":precondition (");
					System.out.print("bind ?var ( ");
					System.out.print("Extraer"+wsdl.GetOperation()+" )");
					System.out.println(" )"); 
					System.out.println(" :tasks( ");
					// A local-kind process always has at least one local, since tipo becomes 3
					// only inside the local loop, so element 0 exists.
					System.out.println("(:inline () ("+utils.GetName(atomico.GetOutput(0))+" ?var ))");
					System.out.println("( "+atomico.GetName()+"extrae )");
					System.out.println(" )");
					
					System.out.println(" ))");
					// This task takes the same parameters, printed the same way, as the action
					// block above.
					System.out.println("(:task "+atomico.GetName());
					System.out.print(":parameters ( ");  
					for (int j=0;j<atomico.GetInputSize();j++) {  
						Parameter entrada=gestion_p.GetInput(atomico.GetInput(j));
						if (entrada==null) {
							System.out.println("Error en proceso Atomico "+atomico.GetName());
							return;
						}
						if (entrada.GetValue().compareTo("")!=0) {  
							System.out.print(entrada.GetValue()+" ");
						}
						else { //No tiene asignado un valor constante
							System.out.print("?"+entrada.GetName()+" ");
							if (entrada.GetType().compareTo("")!=0)
								System.out.print("- "+entrada.GetType()+" ");
						}
					}
					
					System.out.println(" )");
					System.out.println("(:method "+atomico.GetName());
					
					
					//PRECONDITION
					System.out.println(":precondition ( ");
					// poner_parentesis is not reset, but it already holds the result of the same
					// test on the same count, so both precondition blocks match.
					if (atomico.GetPrecondSize()>0) {
						System.out.println(" And ");
						poner_parentesis=true;
					}
					for (int j=0;j<atomico.GetPrecondSize();j++) {
						
						String texto=gestion_ex.GetExpression(atomico.GetPrecond(j));
						if (texto==null) {
							System.out.println("Error en proceso Atomico "+atomico.GetName());
							return;
						}
						if (poner_parentesis)
							System.out.println(" ( "+texto+" ) ");
						else
							System.out.println(" "+texto+" ");
					}
					System.out.println(" )");
					
					//TASK
					System.out.println(":tasks( ");
					System.out.print("( "+atomico.GetName()+"action");
					// As in the parameter list, an input with a constant value passes that value.
					for (int j=0;j<atomico.GetInputSize();j++) {
						Parameter entrada=gestion_p.GetInput(atomico.GetInput(j));
						if (entrada==null) {
							System.out.println("Error en proceso Atomico "+atomico.GetName());
							return;
						}
						// Only values or ?names are passed here; types appear only in parameter
						// lists.
						if (entrada.GetValue().compareTo("")!=0)
							System.out.print(" "+entrada.GetValue());
						else
							System.out.print(" ?"+entrada.GetName());
					}
					System.out.println(" )"); 
					
					System.out.println("( "+atomico.GetName()+"extrae )");
					// These three lines close the :tasks list, the method and the task.
					System.out.println(" )"); 
					System.out.println(" )"); 
					System.out.println(" )"); 
			}
	}
}
