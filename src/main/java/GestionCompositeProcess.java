/*
 * Reads composite processes from a Protégé knowledge base and prints each one as nested task and
 * method text on standard output. The Get…List methods scan every process:CompositeProcess
 * instance and keep those whose composedOf construct has a given direct type. Each kept composite
 * is built, through GetPerform, GetProcess, GetPrecondList, GetEffectList, GetOutputBindingList
 * and GetResult, into an object appended to that kind's Vector field. The Print…List methods read
 * only those fields, so a getter must run before its printer or nothing is printed for that kind.
 * Expression text comes from GestionExpression, parameter details from GestionParameter and called
 * processes from GestionProcess.
 */
import edu.stanford.smi.protege.model.Cls;
import edu.stanford.smi.protege.model.Instance;
import edu.stanford.smi.protege.model.KnowledgeBase;
import edu.stanford.smi.protege.model.Slot;

import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;
import java.util.Vector;

/**
 * Holds the knowledge base, the helper lookups and eight lists, one per control construct. State
 * persists between calls: every getter appends to its list and no shown method clears one.
 */
public class GestionCompositeProcess {
	
	
	/**
	 * Source of every slot, class and instance lookup; slots are fetched by prefixed names such as
	 * process:composedOf, and instances are looked up by their names.
	 */
	KnowledgeBase base;
	/**
	 * Maps a parameter name to a Parameter whose value, name and type PrintParameters writes out.
	 */
	GestionParameter gestion_p;
	/**
	 * Turns a precondition, condition or effect name into its expression text; the callers that
	 * check the result treat null as an error and stop printing.
	 */
	GestionExpression gestion_ex;
	GestionWsdlGrounding gestion_w;
	/**
	 * Sequence composites gathered by GetSequenceList and read by PrintSequenceList; the seven
	 * Vectors below pair their getter and printer in the same way.
	 */
	Vector CompositeProcessSequence;
	Vector CompositeProcessIfThenElse;
	Vector CompositeProcessRepeatUntil;
	Vector CompositeProcessRepeatWhile;
	Vector CompositeProcessAnyOrder;
	Vector CompositeProcessChoice;
	Vector CompositeProcessSplit;
	Vector CompositeProcessSplitJoin;
	/**
	 * Turns a process name taken from a Perform into the Process whose inputs and outputs the
	 * printers walk.
	 */
	GestionProcess gestionProcesos;
	
	/**
	 * Only stores the references and creates the eight empty lists; nothing is read from the
	 * knowledge base until a getter runs.
	 */
	public GestionCompositeProcess(KnowledgeBase kb,GestionExpression gestion_e,GestionWsdlGrounding gestion_w,GestionParameter gestion_p,GestionProcess gestionProcesos)
	{
		base=kb;
		this.gestion_p=gestion_p;
		gestion_ex=gestion_e;
		this.gestion_w=gestion_w;
		CompositeProcessSequence=new Vector();	
		CompositeProcessIfThenElse=new Vector();
		CompositeProcessRepeatUntil=new Vector();
		CompositeProcessRepeatWhile=new Vector();
		CompositeProcessAnyOrder=new Vector();
		CompositeProcessChoice=new Vector();
		CompositeProcessSplit=new Vector();
		CompositeProcessSplitJoin=new Vector();
		this.gestionProcesos=gestionProcesos;
	}
	/**
	 * Each getter scans the knowledge base again and appends to its field, so calling this twice
	 * lists every composite twice. A getter that returns null on an error adds nothing, and the
	 * others are still listed.
	 */
	public Vector GetCompositeProcessList()
	{
		// The calls below fix the order of kinds in the result: sequence, any-order, choice,
		// if-then-else, repeat-until, repeat-while, split-join, then split.
		Vector aux=new Vector();
		aux.addAll(Objects.requireNonNullElse(GetSequenceList(), new Vector()));
		aux.addAll(Objects.requireNonNullElse(GetAnyOrderList(), new Vector()));
		aux.addAll(Objects.requireNonNullElse(GetChoiceList(), new Vector()));
		aux.addAll(Objects.requireNonNullElse(GetIfThenElseList(), new Vector()));
		aux.addAll(Objects.requireNonNullElse(GetRepeatUntilList(), new Vector()));
		aux.addAll(Objects.requireNonNullElse(GetRepeatWhileList(), new Vector()));
		aux.addAll(Objects.requireNonNullElse(GetSplitJoinList(), new Vector()));
		aux.addAll(Objects.requireNonNullElse(GetSplitList(), new Vector()));
		return aux;
	}
	
/**
 * Prints each sequence as one task with one method whose :tasks list calls every Perform in list
 * order. Values pass between Performs through tabla: an output not bound to the composite gets a
 * fresh ?arg_N name, and a later input bound to that output prints the same name, while outputs
 * bound to the composite print the composite's own parameter.
 */
public void PrintSequenceList()
{
	//iterar sobre la lista
	for(int i=0;i<CompositeProcessSequence.size();i++)
	{
		SequenceProcess sequence=(SequenceProcess) CompositeProcessSequence.elementAt(i);
		// num numbers the generated output variables; it restarts at 0 for each sequence and grows
		// by one for every output of every Perform, so no number repeats within one composite.
		int num=0;
		// Rebuilt for each sequence; every row is a Binding whose to-param is a Perform identifier
		// and whose ValueSource pairs that Perform's output (from-process) with the variable name
		// to print (the-var).
		Vector tabla=new Vector();
		
		System.out.println("(:task "+sequence.GetName());
		
		//&&&&&&&&&&&&&&&&&&&&&&&&&&                                    Imprimir parameters
		PrintParameters(sequence);
		
		//**********************************************                  implementación DEL TASK                                               *****************************//
		System.out.println("(:method "+sequence.GetName()); 
		
		//&&&&&&&&&&&&&&&&&&&&&&&&&&                                    Imprimir precondition
		PrintPrecondition(sequence.GetPrecondList());
		

//almacenamos todas las ligaduras de los Perform
		for(int j=0;j<sequence.GetOutputBindingSize();j++)
		{
			// Copies an output binding into table shape. The old from-process (the producing
			// Perform) becomes the row key, that Perform's output becomes from-process and the
			// composite's output parameter the-var. The row is a new Binding, so the stored one
			// stays as it was read. Bindings to data or a function hold no ValueSource and are
			// skipped.
			Binding enlace=sequence.GetBinding(j);
			if(enlace.GetTipo()!=3) continue;
			ValueSource valor=(ValueSource)enlace.GetValue();//en sequence para los binding output el valor es relativo a otros performs
			ValueSource source=new ValueSource();
			source.SetFromProcess(valor.GetTheVar());
			source.SetTheVar(enlace.GetToParam());
			// The row matches the shape of the rows added for unbound outputs, so one lookup
			// serves both kinds.
			Binding e1=new Binding();
			e1.SetBinding(valor.GetFromProcess(),source,3);//conservo el tipo=3
			tabla.add(e1);
		}	
		
		

		System.out.println(":tasks( ");
		for(int j=0;j<sequence.GetProcessSize();j++)
		{
			
			// Order matters: an input can only find a tabla row made from the composite's output
			// bindings or from an unbound output of a Perform printed earlier.
			Perform proc=sequence.GetProcess(j);
			

			System.out.print("( ");
			
			// **** imprimir nombre processo 
			Process proceso=gestionProcesos.GetProcess(proc.GetProcess());//proc.GetProcess() devuelve el nombre del proceso no la instancia
			// The task name printed here is utils.GetName of the process name, not Process.GetName
			// as in the other printers.
			System.out.print(utils.GetName(proc.GetProcess()));   
			//****imprimir argumentos
			// inputs
			for(int k=0;k<proceso.GetInputSize();k++)
			{
				
				
				// Every input of the called process must have a binding in the Perform; otherwise
				// printing stops.
				Binding enlace=GetBindingInput(proc.GetBindingList(),proceso.GetInput(k));//recupero la ligadura del parametro del proceso(input-output)
				// The return leaves the current task, method and :tasks list unclosed and skips
				// every later sequence as well.
				if(enlace==null){System.out.println("Proceso incompleto "+sequence.GetName());return;}
				String nombre;
				// Type 3 binds to a Perform output. Any other type leaves nombre empty, so the
				// bound value is printed after a space.
				int tipo=enlace.GetTipo();
				ValueSource valor=null;
				switch(tipo)
				{
				case 3:
					valor=(ValueSource)enlace.GetValue();
					nombre=utils.GetName(valor.GetFromProcess());
					break;
				default:
					nombre="";
				}
				//para todo proceso: Comprobar si existe en la lista Output algún
				//output de un proceso anterior que debo utilizar como parámetro, para usarlo como input 
				if(nombre.compareTo("TheParentPerform")==0)
				{
					// An input taken from TheParentPerform is one of the composite's own
					// parameters, printed as ? followed by utils.GetName of its the-var.
					System.out.print(" ?"+utils.GetName(valor.GetTheVar()));
				}
				else //es un proceso del composite (Que existe en la tabla)
					if(nombre.compareTo("")==0)//es un valor
					{
						// A data or function binding stores a String, printed as it stands after a
						// space.
						System.out.print(" "+(String) enlace.GetValue());
					}
					else
					{
						// Searches for the row of the producing Perform and output; a match prints
						// ? and utils.GetName of the row's the-var, which is either a composite
						// parameter or an arg_N name stored below. No match prints nothing for
						// this input, and several matches print several names.
						for(int v=0;v<tabla.size();v++)
						{
							Binding e1=(Binding) tabla.elementAt(v);
							ValueSource source=(ValueSource)e1.GetValue();//en sequence para los binding output el valor es relativo a otros performs
							 int i1=e1.GetToParam().compareTo(valor.GetFromProcess());
							 int i2=source.GetFromProcess().compareTo(valor.GetTheVar());
							 if(i1==0&&i2==0) //el origen es el mismo,debo de poner la tabla con este binding
							 {
								 System.out.print(" ?"+utils.GetName(source.GetTheVar()));
							 }
						}
					}
					
			}
			
			for(int k=0;k<proceso.GetOutputSize();k++)
			{
				// nomvar is taken before num grows, so a row added below stores the same number
				// that is printed. Example: a first Perform with outputs o1 and o2, neither bound
				// to the composite, prints ?arg_0 and ?arg_1; if o1 were bound it prints the bound
				// name, and o2 still gets ?arg_1 because num grows for every output.
				String nomvar="?arg_"+num;
				num++;
				boolean esta=false;
				String salida=proceso.GetOutput(k);
				//para todo proceso: Comprobar si existe en la lista Output algún
				//Output de un proceso que fué utilizado como parámetro. Si fué usado entonces 
				//no lo pongo como parámetro, sino como valor
				for(int v=0;v<tabla.size();v++)
				{
					Binding e1=(Binding) tabla.elementAt(v);
					ValueSource source=(ValueSource)e1.GetValue();//en sequence para los binding output el valor es relativo a otros performs
					 // A match here means this output of this Perform is bound to one of the
					 // composite's outputs, so that parameter is printed instead of a fresh
					 // variable.
					 int i1=e1.GetToParam().compareTo(proc.GetIdentif());
					 int i2=source.GetFromProcess().compareTo(salida);
					 if(i1==0&&i2==0) //el origen es el mismo,debo de poner la tabla con este binding
					 {
						 esta=true;
						System.out.print(" ?"+utils.GetName(source.GetTheVar()));
					 }
				}
				if(!esta)//debo de añadir a la lista como un output
				{
					// The new row lets a later Perform whose input reads this output find the
					// arg_N name through the input search above.
					Binding e1=new Binding();
					ValueSource source=new ValueSource();
					source.SetFromProcess(salida);
					source.SetTheVar("arg_"+(num-1));
					e1.SetBinding(proc.GetIdentif(), source,3);
					tabla.add(e1);
					System.out.print(" "+nomvar+" ");
				}
			}
			// Closes the call opened with "( " for this Perform.
			System.out.println(" )");
			
		}
		
		
		//&&&&&&&&&&&&&&&&&&&&&&&&&&                                    Incluido postcondition 
		 for(int k=0;k<sequence.GetEffectSize();k++)
	      {
	    	 // Each effect name is resolved through gestion_ex and written as an inline task with
	    	 // an empty parameter list, after the last Perform call and still inside :tasks.
	    	 String nomtexto=sequence.GetEffect(k);
	         String texto=gestion_ex.GetExpression(nomtexto);
	         System.out.print("(:inline () ");
	         System.out.print(" ( "+texto+" ) ");
	         System.out.println(" )");
	      }
		
		 // These three close :tasks, the method and the task, in that order.
		 System.out.println(" )");
		System.out.println(" )");
		System.out.println(" )");
		
	}
	
}

/**
 * Prints each if-then-else as one task with two methods. partethen is guarded by the composite's
 * preconditions plus the if condition, calls the then Perform and writes the then result's
 * effects; parteelse has an empty precondition and does the same with the else Perform and else
 * result. Inputs may come only from the composite (TheParentPerform) or from data and function
 * values; any other source prints an error and ends the whole method.
 */
public void PrintIfThenElseList()
{
	for(int i=0;i<CompositeProcessIfThenElse.size();i++)
	{
		IfThenElseProcess ifs=(IfThenElseProcess)CompositeProcessIfThenElse.elementAt(i);

	
		//**********************************************                     DEFINICIÓN DE TASK                   *****************************//
		
		System.out.println("(:task "+ifs.GetName());
		
		//&&&&&&&&&&&&&&&&&&&&&&&&&&                                    Imprimir parameters
		
		PrintParameters(ifs);
		  
		//**********************************************                  implementación DEL PRIMER TASK                                               *****************************//

		System.out.println("(:method "+"partethen"); 
		
		//&&&&&&&&&&&&&&&&&&&&&&&&&&                                    Imprimir precondition
		Vector precondiciones=new Vector();
		// The composite's preconditions and the if condition are gathered in a new vector, so the
		// process's own list stays as it was read.
		precondiciones.addAll(ifs.GetPrecondList());
		//en Precondition añado la condicion
		precondiciones.add(ifs.GetIfCondition());
		// The list holds at least the condition, so with any composite precondition there are two
		// or more entries and PrintPrecondition adds the And line and wraps each text in
		// parentheses.
		PrintPrecondition(precondiciones);
						

		System.out.print(":tasks( ");
		  //&&&&&&&&&&&&&&&&&&&&&&&&&&        Añadiendo parte then
		
			Perform partethen=ifs.GetParteThen();
			// The Perform's process is fetched by name; its name follows :tasks( directly, with no
			// parenthesis of its own around the call.
			Process proceso=gestionProcesos.GetProcess(partethen.GetProcess());//proc.GetProcess() devuelve el nombre del proceso no la instancia
			// **** imprimir nombre processo 
			System.out.print(" "+proceso.GetName());   
			//****imprimir argumentos
			// inputs
			
			for(int k=0;k<proceso.GetInputSize();k++)
			{
				Binding enlace=GetBindingInput(partethen.GetBindingList(),proceso.GetInput(k));//recupero la ligadura del parametro del proceso(input-output)
				// A missing input binding ends the whole method, so later if-then-else composites
				// are not printed.
				if(enlace==null){System.out.println("Proceso incompleto "+ifs.GetName());return;}
				int tipo=enlace.GetTipo();
				if(tipo==3)
				{
					ValueSource valor=(ValueSource)enlace.GetValue();
					String nomperform=utils.GetName(valor.GetFromProcess());
					if(nomperform.compareTo("TheParentPerform")==0)//debe ser asi en un if-then-else
						System.out.print(" ?"+utils.GetName(valor.GetTheVar()));
					else
					{System.out.println("Error, enlazado a un Perform no valido en el Composite Actual");return;}
				}
				else
					 System.out.print(" "+(String) enlace.GetValue());
			}
			
			 //outputs
			
			for(int k=0;k<proceso.GetOutputSize();k++)
			{
				// Each output of the called process is matched by to-param against the then
				// result's output bindings. A type 3 binding must come from the then Perform and
				// prints ? and utils.GetName of its the-var; an output with no binding prints ?
				// and utils.GetName of the output's own name.
				Binding enlace=GetBindingInput(ifs.GetResultThen().GetOutputBindingList(),proceso.GetOutput(k));//recupero la ligadura del parametro del proceso(input-output)
				if(enlace!=null)
				{
				int tipo=enlace.GetTipo();
				if(tipo==3)
				{
					ValueSource valor=(ValueSource)enlace.GetValue();
					 if(valor.GetFromProcess().compareTo(partethen.GetIdentif())==0)//debe ser asi en un if-then-else
						System.out.print(" ?"+utils.GetName(valor.GetTheVar()));
					 else
					 {System.out.println("Error, enlazado a un Perform no valido en el Composite Actual");return;}
				}
				else
					 System.out.print(" "+(String) enlace.GetValue());
				}
				else
					System.out.print(" ?"+utils.GetName(proceso.GetOutput(k)));
			}
			
			// Ends the call line; the then effects follow, one inline task per line.
			System.out.println();
			//effects de la parte then
			 for(int k=0;k<ifs.GetResultThen().GetEffectSize();k++)
			 {
				 String nomtexto=ifs.GetResultThen().GetEffect(k);
				 String texto=gestion_ex.GetExpression(nomtexto);
				 System.out.print("(:inline () ");
				 System.out.print(" ( "+texto+" ) ");
				 System.out.println(" )");
		      }
	     // Closes :tasks and partethen only; the task stays open for parteelse.
	     System.out.println(" )");
		System.out.println(" )");
		
		

		//**********************************************                  Implementación DEL SEGUNDO TASK 
		System.out.println("(:method "+"parteelse");
		// A fresh empty vector, so parteelse prints ":precondition ( ) " and carries neither the
		// composite preconditions nor the condition.
		precondiciones=new Vector();
		PrintPrecondition(precondiciones);
		

	System.out.print(":tasks( ");
		  // ********* Añadiendo else
		
			Perform parteelse=ifs.GetParteElse();
			 proceso=gestionProcesos.GetProcess(parteelse.GetProcess());//proc.GetProcess() devuelve el nombre del proceso no la instancia
			// **** imprimir nombre processo 
			System.out.print(" "+proceso.GetName());   
			//****imprimir argumentos
			// inputs
			
			for(int k=0;k<proceso.GetInputSize();k++)
			{
				Binding enlace=GetBindingInput(parteelse.GetBindingList(),proceso.GetInput(k));//recupero la ligadura del parametro del proceso(input-output)
				if(enlace==null){System.out.println("Proceso incompleto "+ifs.GetName());return;}
				int tipo=enlace.GetTipo();
				if(tipo==3)
				{
					ValueSource valor=(ValueSource)enlace.GetValue();
					String nomperform=utils.GetName(valor.GetFromProcess());
					if(nomperform.compareTo("TheParentPerform")==0)//debe ser asi en un if-then-else
					{
						System.out.print(" ?"+utils.GetName(valor.GetTheVar()));
					}
					else
					{System.out.println("Error, enlazado a un Perform no valido en el Composite Actual");
					return;
					}
				}
				else
					 System.out.print(" "+(String) enlace.GetValue());
			}
			
			 //outputs
			
			for(int k=0;k<proceso.GetOutputSize();k++)
			{
				// Else outputs are matched against the else result's bindings and must come from
				// the else Perform.
				Binding enlace=GetBindingInput(ifs.GetResultElse().GetOutputBindingList(),proceso.GetOutput(k));//recupero la ligadura del parametro del proceso(input-output)
				if(enlace!=null)
				{
				int tipo=enlace.GetTipo();
				if(tipo==3)
				{
					ValueSource valor=(ValueSource)enlace.GetValue();
					 if(valor.GetFromProcess().compareTo(parteelse.GetIdentif())==0)//debe ser asi en un if-then-else
						System.out.print(" ?"+utils.GetName(valor.GetTheVar()));
					 else
					 {System.out.println("Error, enlazado a un Perform no valido en el Composite Actual");return;}
				}
				else
					 System.out.print(" "+(String) enlace.GetValue());
				}
				else
					System.out.print(" ?"+utils.GetName(proceso.GetOutput(k)));
			}
			
			System.out.println();
			//effects de la parte else
			 for(int k=0;k<ifs.GetResultElse().GetEffectSize();k++)
			 {
				 String nomtexto=ifs.GetResultElse().GetEffect(k);
				 String texto=gestion_ex.GetExpression(nomtexto);
				 System.out.print("(:inline () ");
				 System.out.print(" ( "+texto+" ) ");
				 System.out.println(" )");
		      }
	     // These three close :tasks, parteelse and the task.
	     System.out.println(" )");
		System.out.println(" )");
		System.out.println(" )");
	
	}
}

/**
 * Prints each repeat-while as three pieces: a task with the composite's name whose only method
 * calls entrada<name>; a task entrada<name> whose recursiva method, guarded by the while
 * condition, runs the body Perform and then calls entrada<name> again; and a casobase method with
 * an empty precondition that writes the effects. With a declared local, the condition text must
 * end in that local's name and an inline negated condition follows the body call.
 */
public void PrintRepeatWhileList()
{
	for(int i=0;i<CompositeProcessRepeatWhile.size();i++)
	{
		RepeatWhileProcess repeat=(RepeatWhileProcess)CompositeProcessRepeatWhile.elementAt(i);
		//*******************************************   task A) invocación
		//&&&&&&&&&&&&&&&&&&&&&&&&&&                                    IMPRIMIENDO TASK
		System.out.println("(:task "+repeat.GetName());
		
		//&&&&&&&&&&&&&&&&&&&&&&&&&&                                    Imprimir parameters
		PrintParameters(repeat);
		 //&&&&&&&&&&&&&&&&&&&&&&&&&&                                    Imprimir precondiciones(:task method)
		System.out.println("(:method "+repeat.GetName());
		// Only this outer method carries the composite's preconditions; the methods of
		// entrada<name> do not.
		PrintPrecondition(repeat.GetPrecondList());

		   //&&&&&&&&&&&&&&&&&&&&&&&&&&                                    Imprimir tasks (task method)
		System.out.print(":tasks ( entrada"+repeat.GetName());
		// Arguments are written as ?name for every input and then every output of the composite,
		// the same input-then-output order PrintParameters uses.
		for(int j=0;j<repeat.GetInputSize();j++)
		{
			String entrada=utils.GetName(repeat.GetInput(j));
			System.out.print(" ?"+entrada);
		}
		for(int j=0;j<repeat.GetOutputSize();j++)
		{
			String salida=utils.GetName(repeat.GetOutput(j));
			System.out.print(" ?"+salida);
		}
		System.out.println(" )");
		
		System.out.println(" )");
		System.out.println(" )");

		//*******************************************   task B) proceso recursivo entrada
		Vector asoc=new Vector();
		// Two empty strings, so when there is no local variable_origen below returns every name
		// unchanged.
		String vacio="";
		asoc.add(vacio);asoc.add(vacio);
		String textocond="";
		
		// Only the first local is checked against the condition text.
		if(repeat.GetLocalSize()!=0)//se defina una variable y se pregunta por dicho valor
		{  
			 // Kept for the inline negation printed after the body call.
			 textocond=gestion_ex.GetExpression(repeat.GetCondition());
		    
			if(textocond==null)
			{
				System.out.println("Error, falta cuerpo de la condicion del Repeat-While ");
				return;
			}
			// Example: text "> 10 ?i" gives [">", "i"], which passes when utils.GetName of the
			// first local is "i".
			asoc= obtener_variable(textocond);
			if(((String)asoc.elementAt(1)).compareTo(utils.GetName(repeat.GetLocal(0)))!=0)//no es la misma variable
			{
				// This return comes after the first task has been printed and skips every later
				// repeat-while.
				System.out.println("Debes declarar en este proceso una variable local con igual nombre "+repeat.GetLocal(0)+" "+((String)asoc.elementAt(1)));
				return;
			}
	    }
		
		
		// The recursive task is declared with the composite's own parameters.
		System.out.println("(:task entrada"+repeat.GetName());
		
		 //&&&&&&&&&&&&&&&&&&&&&&&&&&                                    Imprimir parameters
		PrintParameters(repeat);

		System.out.println("(:method "+"recursiva");
		      
		//&&&&&&&&&&&&&&&&&&&&&&&&&&                                    Imprimir precondition
		Vector precondicion=new Vector();
		   
		// The while condition alone guards recursiva; one entry means PrintPrecondition prints no
		// And line.
		precondicion.add(repeat.GetCondition());	      
		PrintPrecondition(precondicion);
		  //&&&&&&&&&&&&&&&&&&&&&&&&&&                                    Imprimir tareas(metodo task recursiva)
			
		System.out.print( " :tasks( ");
		// The loop body is a single Perform; its called process gives the inputs and outputs to
		// print.
		Perform proc=repeat.GetCuerpo();
		System.out.print(" ( "+utils.GetName(proc.GetProcess()));
		
		Process proceso=gestionProcesos.GetProcess(proc.GetProcess());
		for(int k=0;k<proceso.GetInputSize();k++)
		{
			Binding enlace=GetBindingInput(proc.GetBindingList(),proceso.GetInput(k));//recupero la ligadura del parametro del proceso(input-output)
			if(enlace==null){System.out.println("Proceso incompleto "+repeat.GetName());return;}
			int tipo=enlace.GetTipo();
			if(tipo==3)
			{
				ValueSource valor=(ValueSource)enlace.GetValue();
				String nomperform=utils.GetName(valor.GetFromProcess());
				if(nomperform.compareTo("TheParentPerform")==0)
				{
					// variable_origen swaps the name only when it equals asoc[0], the text before
					// the condition's first space, giving asoc[1]; any other name is printed as it
					// stands.
					String vari=variable_origen(asoc,utils.GetName(valor.GetTheVar()));
					
					System.out.print(" ?"+vari);
				}
				else
				{
					System.out.println("Error, enlazado a un Perform no valido en el Composite Actual");
					return;
				}
			}
			else
				 System.out.print(" "+(String) enlace.GetValue());
		}
		
		 //outputs
		
		for(int k=0;k<proceso.GetOutputSize();k++)
		{
			// Body outputs are matched against the composite's output bindings and, when of type
			// 3, must come from the body Perform; unbound outputs print their own name.
			Binding enlace=GetBindingInput(repeat.GetOutputBindingList(),proceso.GetOutput(k));//recupero la ligadura del parametro del proceso(input-output)
			if(enlace!=null)
			{
			int tipo=enlace.GetTipo();
			if(tipo==3) 
			{
				ValueSource valor=(ValueSource)enlace.GetValue();
				 if(valor.GetFromProcess().compareTo(proc.GetIdentif())==0)
					System.out.print(" ?"+utils.GetName(valor.GetTheVar()));
				 else
				 {System.out.println("Error, enlazado a un Perform no valido en el Composite Actual");return;}
			}
			else
				 System.out.print(" "+(String) enlace.GetValue());
			}
			else
				System.out.print(" ?"+utils.GetName(proceso.GetOutput(k)));
		}
		

		
		System.out.println(" )");
		
		// With a local, the negated condition is written as an inline task between the body call
		// and the recursive call.
		if(repeat.GetLocalSize()!=0)//condition enlazada a variable como ?x
		{                                              
		System.out.println("(:inline () (not ("+textocond+"))"+")");
		}
		
		//*********************************************                    recursiva 2         
		System.out.print( "( entrada"+repeat.GetName());
		
		//&&&&&&&&&&&&&&&&&&&&&&&&&&                                    IMPRIMIENDO PARAMETROS
		
		
		for(int j=0;j<repeat.GetInputSize();j++)
		{
			String entrada=utils.GetName(repeat.GetInput(j));
			System.out.print(" ?"+entrada);
		}
		for(int j=0;j<repeat.GetOutputSize();j++)
		{
			String salida=utils.GetName(repeat.GetOutput(j));
			System.out.print(" ?"+salida);
		}
		// FIN IMPRIMIENDO PARAMETROS
		
		System.out.println(" )");
		// The line before closes the recursive call; these two close :tasks and the recursiva
		// method.
		System.out.println(" )");
		System.out.println( " )");

		//*****************************************             caso base
		System.out.println("(:method"+" casobase");
		System.out.println(":precondition ()");
		System.out.println(":tasks (");
		
		for(int j=0;j<repeat.GetEffectSize();j++)
		{
			String texto=repeat.GetEffect(j);
			String cuerpotexto=gestion_ex.GetExpression(texto);
		
			if(cuerpotexto==null)
			{
				System.out.println("Error en la extracción de postcondicones del proceso "+repeat.GetName());
				return;
			}
			
			System.out.println("(:inline () ("+cuerpotexto+") )");
		}
		
		// These close :tasks, casobase and the entrada task.
		System.out.println(" )");
		
		System.out.println(" )");
		System.out.println( " )");
	}
		
}
/**
 * Returns the text before the first space and the text after the last '?'. Example: "> 10 ?i"
 * gives [">", "i"], while "< ?i 10" gives ["<", "i 10"] because everything after the '?' is kept.
 * A string with no space makes substring(0,-1) throw StringIndexOutOfBoundsException; with no '?'
 * the second entry is the whole string.
 */
public Vector obtener_variable(String cadena)//devuelve el primer termino de la condicion y el nombre de la variable tras el ultimo ?
{
	//(< ?x 0.452)
	Vector Variables=new Vector();
	int pos=cadena.indexOf(" ");
	String variable2=cadena.substring(0,pos);
	pos=cadena.lastIndexOf("?");
	String variable=cadena.substring(pos+1);
	Variables.add(variable2);
	Variables.add(variable);
	return Variables;
}
/**
 * Returns variables[1] when parametro equals variables[0], otherwise parametro; both entries are
 * cast to String, so the vector must hold at least two Strings.
 */
public String variable_origen(Vector variables,String parametro)//si el parametro coincide con [0] se sustituye por [1]
{

	String var=(String)variables.elementAt(0);
	String var2=(String)variables.elementAt(1);
	if(var.compareTo(parametro)==0)
		return var2;
	else
		return parametro;
}

/**
 * Uses the same three-part layout as repeat-while, but recursiva is guarded by the negated until
 * condition, inputs from the composite are never renamed, no local is checked and no inline
 * negation follows the body.
 */
public void PrintRepeatUntilList()
{
	for(int i=0;i<CompositeProcessRepeatUntil.size();i++)
	{
		RepeatUntilProcess repeat=(RepeatUntilProcess)CompositeProcessRepeatUntil.elementAt(i);
		//*******************************************   task A)
		//&&&&&&&&&&&&&&&&&&&&&&&&&&                                    IMPRIMIENDO TASK
		System.out.println("(:task "+repeat.GetName());
		
		//&&&&&&&&&&&&&&&&&&&&&&&&&&                                    Imprimir parameters
		PrintParameters(repeat);
		 //&&&&&&&&&&&&&&&&&&&&&&&&&&         Imprimir precondiciones

		System.out.println("(:method "+repeat.GetName());
		PrintPrecondition(repeat.GetPrecondList());

		   //&&&&&&&&&&&&&&&&&&&&&&&&&&                                    Imprimir tasks
		System.out.print(":tasks ( entrada"+repeat.GetName());
		
		for(int j=0;j<repeat.GetInputSize();j++)
		{
			String entrada=utils.GetName(repeat.GetInput(j));
			System.out.print(" ?"+entrada);
		}
		for(int j=0;j<repeat.GetOutputSize();j++)
		{
			String salida=utils.GetName(repeat.GetOutput(j));
			System.out.print(" ?"+salida);
		}
		System.out.println(" )");
		
		System.out.println(" )");
		System.out.println(" )");

		//*******************************************   task B) proceso recursivo entrada
		
		System.out.println("(:task entrada"+repeat.GetName());
		
		 //&&&&&&&&&&&&&&&&&&&&&&&&&&                                    Imprimir parameters
		PrintParameters(repeat);
		  //&&&&&&&&&&&&&&&&&&&&&&&&&&                                    Imprimir precondiciones

		System.out.println("(:method "+"recursiva");
		//la precondicion es la negacion de la condition
		
		System.out.print(":precondition (");
		   // A missing condition expression ends the whole method after ":precondition (" has
		   // already been printed.
		   String negcuerpo=gestion_ex.GetExpression(repeat.GetCondition());
		   if(negcuerpo==null)
		   {
			   System.out.println("Error, falta cuerpo de la condicion del Repeat-Until ");
			   return;
		   }
		   // Example: condition text "done ?x" prints ":precondition ( not (done ?x))".
		   System.out.print(" not ("+negcuerpo+")");
		  System.out.println(")") ;
		System.out.print(" :tasks( ");
		Perform proc=repeat.GetCuerpo();
		System.out.print(" ( "+utils.GetName(proc.GetProcess()));
		
		Process proceso=gestionProcesos.GetProcess(proc.GetProcess());
		for(int k=0;k<proceso.GetInputSize();k++)
		{
			Binding enlace=GetBindingInput(proc.GetBindingList(),proceso.GetInput(k));//recupero la ligadura del parametro del proceso(input-output)
			if(enlace==null){System.out.println("Proceso incompleto "+repeat.GetName());return;}
			int tipo=enlace.GetTipo();
			if(tipo==3)
			{
				ValueSource valor=(ValueSource)enlace.GetValue();
				String nomperform=utils.GetName(valor.GetFromProcess());
				if(nomperform.compareTo("TheParentPerform")==0)
				{
					// Composite inputs are printed by utils.GetName with no variable_origen
					// renaming.
					String vari=utils.GetName(valor.GetTheVar());
					System.out.print(" ?"+vari);
				}
				else
				{
					System.out.println("Error, enlazado a un Perform no valido en el Composite Actual");
					return;
				}
			}
			else
				 System.out.print(" "+(String) enlace.GetValue());
		}
		
		 //outputs
		
		for(int k=0;k< proceso.GetOutputSize();k++)
		{
			// Outputs are matched against the composite's output bindings and must come from the
			// body Perform when of type 3.
			Binding enlace=GetBindingInput(repeat.GetOutputBindingList(),proceso.GetOutput(k));//recupero la ligadura del parametro del proceso(input-output)
			if(enlace!=null)
			{
			int tipo=enlace.GetTipo();
			if(tipo==3)
			{
				ValueSource valor=(ValueSource)enlace.GetValue();
				 if(valor.GetFromProcess().compareTo(proc.GetIdentif())==0)
					System.out.print(" ?"+utils.GetName(valor.GetTheVar()));
				 else
				 {System.out.println("Error, enlazado a un Perform no valido en el Composite Actual");return;}
			}
			else
				 System.out.print(" "+(String) enlace.GetValue());
			}
			else
				System.out.print(" ?"+utils.GetName(proceso.GetOutput(k)));
		}
		

		
		// Closes the body call; the recursive call to entrada<name> follows on the next line.
		System.out.println(" )");
		
		//*********************************************                    recursiva 2         
		System.out.print( "( entrada"+repeat.GetName());
		
		//&&&&&&&&&&&&&&&&&&&&&&&&&&                                    IMPRIMIENDO PARAMETROS
		
		
		for(int j=0;j<repeat.GetInputSize();j++)
		{
			String entrada=utils.GetName(repeat.GetInput(j));
			System.out.print(" ?"+entrada);
		}
		for(int j=0;j<repeat.GetOutputSize();j++)
		{
			String salida=utils.GetName(repeat.GetOutput(j));
			System.out.print(" ?"+salida);
		}
		// FIN IMPRIMIENDO PARAMETROS
		
		System.out.println(" )");
		System.out.println(" )");
		System.out.println( " )");

		//*****************************************             caso base
		System.out.println("(:method"+" casobase");
		System.out.println(":precondition ()");
		System.out.println(":tasks (");
		
		for(int j=0;j<repeat.GetEffectSize();j++)
		{
			String texto=repeat.GetEffect(j);
			String cuerpotexto=gestion_ex.GetExpression(texto);
		
			if(cuerpotexto==null)
			{
				System.out.println("Error en la extracción de postcondicones del proceso "+repeat.GetName());
				return;
			}
			
			System.out.println("(:inline () ("+cuerpotexto+") )");
		}
		
		System.out.println(" )");
		
		System.out.println(" )");
		System.out.println( " )");
	}
		
}

/**
 * Prints each any-order composite as one task and method whose Perform calls and inline effects
 * are wrapped in < and > rather than a parenthesised list. Inputs must come from the composite or
 * from data and function values, and outputs print the composite parameter they are bound to or
 * their own name; unlike the sequence printer, no variable is passed from one Perform to another.
 */
public void PrintAnyOrderList()
{
	for(int i=0;i<CompositeProcessAnyOrder.size();i++)
	{
		AnyOrderProcess any=(AnyOrderProcess)CompositeProcessAnyOrder.elementAt(i);
		
		
		//&&&&&&&&&&&&&&&&&&&&&&&&&&                                    IMPRIMIENDO TASK
		System.out.println("(:task "+any.GetName());
		
		
		//&&&&&&&&&&&&&&&&&&&&&&&&&&                                    Imprimir parameters
		PrintParameters(any);
		
		 //&&&&&&&&&&&&&&&&&&&&&&&&&&              implementación DEL TASK
		System.out.println("(:method "+any.GetName());
		
		
		//&&&&&&&&&&&&&&&&&&&&&&&&&&                                   Imprimir precondition (:task method)
		PrintPrecondition(any.GetPrecondList());

		
		   //&&&&&&&&&&&&&&&&&&&&&&&&&&                                 Imprimir tasks (:task method)
		System.out.println(":tasks <");
		// Performs are printed in the order the components list gave them.
		for(int j=0;j<any.GetProcessSize();j++)
		{
			
			
			Perform proc=any.GetProcess(j);
			
			//&&&&&&&&&&&&&&&&&&&&&&&&&&    IMPRIMIR PERFORM
			Process proceso =gestionProcesos.GetProcess(proc.GetProcess());
			System.out.print("( "+proceso.GetName()); 
			for(int k=0;k<proceso.GetInputSize();k++)
			{
				Binding enlace=GetBindingInput(proc.GetBindingList(),proceso.GetInput(k));//recupero la ligadura del parametro del proceso(input-output)
				if(enlace==null){System.out.println("Proceso incompleto "+any.GetName());return;}
				int tipo=enlace.GetTipo();
				if(tipo==3)
				{
					ValueSource valor=(ValueSource)enlace.GetValue();
					String nomperform=utils.GetName(valor.GetFromProcess());
					if(nomperform.compareTo("TheParentPerform")==0)
					{
						String vari=utils.GetName(valor.GetTheVar());
						System.out.print(" ?"+vari);
					}
					else
					{
						System.out.println("Error, enlazado a un Perform no valido en el Composite Actual");
						return;
					}
				}
				else
					 System.out.print(" "+(String) enlace.GetValue());
			}
			
			 //outputs
			
			for(int k=0;k<proceso.GetOutputSize();k++)
			{
				// An output bound to the composite must come from this Perform; otherwise an error
				// is printed and the whole method ends.
				Binding enlace=GetBindingInput(any.GetOutputBindingList(),proceso.GetOutput(k));//recupero la ligadura del parametro del proceso(input-output)
				if(enlace!=null)
				{
				int tipo=enlace.GetTipo();
				if(tipo==3)
				{
					ValueSource valor=(ValueSource)enlace.GetValue();
					 if(valor.GetFromProcess().compareTo(proc.GetIdentif())==0)
						System.out.print(" ?"+utils.GetName(valor.GetTheVar()));
					 else
					 {System.out.println("Error, enlazado a un Perform no valido en el Composite Actual");return;}
				}
				else
					 System.out.print(" "+(String) enlace.GetValue());
				}
				else
					System.out.print(" ?"+utils.GetName(proceso.GetOutput(k)));
			}
			System.out.println(")");
		}

		  //&&&&&&&&&&&&&&&&&&&&&&&&&&                                    Postcondition
		for(int j=0;j<any.GetEffectSize();j++)
		{
			String texto=any.GetEffect(j);
			String cuerpotexto=gestion_ex.GetExpression(texto);
			if(cuerpotexto==null)
			{
				System.out.println("Error en la extracción de postcondicones del proceso "+any.GetName());
				return;
			}
			
			System.out.println("(:inline () ("+cuerpotexto+") )");
		}	
		// Closes the < group; the next two lines close the method and the task.
		System.out.println(" >"); 
		
		System.out.println( " )");
		System.out.println( " )");
	}
}

/**
 * Prints each choice composite as one task with one method per Perform. Every method repeats the
 * composite's preconditions and effects around a single call to its Perform.
 */
public void PrintChoiceList()
{
	for(int i=0;i<CompositeProcessChoice.size();i++)
	{
		ChoiceProcess choice=(ChoiceProcess)CompositeProcessChoice.elementAt(i);
		//**********************************************                    task                   *****************************//
		System.out.println("(:task "+choice.GetName());
		
		//&&&&&&&&&&&&&&&&&&&&&&&&&&                                    Imprimir parameters
		PrintParameters(choice);
		  
		  
		//**********************************************                  un method por cada Perform
		
		
		for(int j=0;j<choice.GetProcessSize();j++)
		{
			// Method names come from the Perform's index: metodo0, metodo1 and so on, restarting
			// for each composite.
			System.out.println("(:method metodo"+j);
			
			//&&&&&&&&&&&&&&&&&&&&&&&&&&                                    todos precondition
			PrintPrecondition(choice.GetPrecondList());
			
			
			//&&&&&&&&&&&&&&&&&&&&&&&&&&                                    Imprimir tasks 
			System.out.println(":tasks (");
			Perform proc=choice.GetProcess(j);
			
			//&&&&&&&&&&&&&&&&&&&&&&&&&&    IMPRIMIR PERFORM
			Process proceso =gestionProcesos.GetProcess(proc.GetProcess());
			System.out.print("( "+proceso.GetName()); 
			for(int k=0;k<proceso.GetInputSize();k++)
			{
				Binding enlace=GetBindingInput(proc.GetBindingList(),proceso.GetInput(k));//recupero la ligadura del parametro del proceso(input-output)
				// The return leaves the current method and task open and skips every later choice.
				if(enlace==null){System.out.println("Proceso incompleto "+choice.GetName());return;}
				int tipo=enlace.GetTipo();
				if(tipo==3)
				{
					ValueSource valor=(ValueSource)enlace.GetValue();
					String nomperform=utils.GetName(valor.GetFromProcess());
					if(nomperform.compareTo("TheParentPerform")==0)
					{
						String vari=utils.GetName(valor.GetTheVar());
						System.out.print(" ?"+vari);
					}
					else
					{
						System.out.println("Error, enlazado a un Perform no valido en el Composite Actual");
						return;
					}
				}
				else
					 System.out.print(" "+(String) enlace.GetValue());
			}
			
			 //outputs
			
			for(int k=0;k<proceso.GetOutputSize();k++)
			{
				Binding enlace=GetBindingInput(choice.GetOutputBindingList(),proceso.GetOutput(k));//recupero la ligadura del parametro del proceso(input-output)
				if(enlace!=null)
				{
				int tipo=enlace.GetTipo();
				if(tipo==3)
				{
					ValueSource valor=(ValueSource)enlace.GetValue();
					 if(valor.GetFromProcess().compareTo(proc.GetIdentif())==0)
						System.out.print(" ?"+utils.GetName(valor.GetTheVar()));
					 else
					 {System.out.println("Error, enlazado a un Perform no valido en el Composite Actual");return;}
				}
				else
					 System.out.print(" "+(String) enlace.GetValue());
				}
				else
					System.out.print(" ?"+utils.GetName(proceso.GetOutput(k)));
			}
			System.out.println(")");
			
			
			
			//&&&&&&&&&&&&&&&&&&&&&&&&&&                                    Postcondition
			for(int k=0;k<choice.GetEffectSize();k++)
			{
				// Every method writes all of the composite's effects, not only those tied to its
				// own Perform.
				String texto=choice.GetEffect(k);
				String cuerpotexto=gestion_ex.GetExpression(texto);
				if(cuerpotexto==null)
				{
					System.out.println("Error en la extracción de postcondicones del proceso "+choice.GetName());
					return;
				}
				
				System.out.println("(:inline () ("+cuerpotexto+") )");
			}
			
			// Closes :tasks and then this method; the task closes after the last method.
			System.out.println(" )"); 
			
			System.out.println( " )");
		}
		
		// Closes the task once all its methods are printed.
		System.out.println( " )");
		
	}
}

/**
 * Laid out like the any-order printer, with the Perform calls and inline effects between [ and ].
 */
public void PrintSplitList()
{
	for(int i=0;i<CompositeProcessSplit.size();i++)
	{
		SplitProcess split=(SplitProcess)CompositeProcessSplit.elementAt(i);
		
		//&&&&&&&&&&&&&&&&&&&&&&&&&&                                    IMPRIMIENDO TASK
				
		System.out.println("(:task "+split.GetName());
		
		
		//&&&&&&&&&&&&&&&&&&&&&&&&&&                                    Imprimir parameters
		PrintParameters(split);
		
		 //&&&&&&&&&&&&&&&&&&&&&&&&&&              implementación DEL TASK
		System.out.println("(:method "+split.GetName());
		
		
		//&&&&&&&&&&&&&&&&&&&&&&&&&&                                   Imprimir precondition (:task method)
		PrintPrecondition(split.GetPrecondList());
		  
		
		  //&&&&&&&&&&&&&&&&&&&&&&&&&&                                 Imprimir tasks (:task method)
		System.out.println(":tasks [");
		// Each Perform is printed with the same input and output rules as in the any-order
		// printer.
		for(int j=0;j<split.GetProcessSize();j++)
		{	
			Perform proc=split.GetProcess(j);
			
			//&&&&&&&&&&&&&&&&&&&&&&&&&&    IMPRIMIR PERFORM
			Process proceso =gestionProcesos.GetProcess(proc.GetProcess());
			System.out.print("( "+proceso.GetName()); 
			for(int k=0;k<proceso.GetInputSize();k++)
			{
				Binding enlace=GetBindingInput(proc.GetBindingList(),proceso.GetInput(k));//recupero la ligadura del parametro del proceso(input-output)
				if(enlace==null){System.out.println("Proceso incompleto "+split.GetName());return;}
				int tipo=enlace.GetTipo();
				if(tipo==3)
				{
					ValueSource valor=(ValueSource)enlace.GetValue();
					String nomperform=utils.GetName(valor.GetFromProcess());
					if(nomperform.compareTo("TheParentPerform")==0)
					{
						String vari=utils.GetName(valor.GetTheVar());
						System.out.print(" ?"+vari);
					}
					else
					{
						System.out.println("Error, enlazado a un Perform no valido en el Composite Actual");
						return;
					}
				}
				else
					 System.out.print(" "+(String) enlace.GetValue());
			}
			
			 //outputs
			
			for(int k=0;k<proceso.GetOutputSize();k++)
			{
				Binding enlace=GetBindingInput(split.GetOutputBindingList(),proceso.GetOutput(k));//recupero la ligadura del parametro del proceso(input-output)
				if(enlace!=null)
				{
				int tipo=enlace.GetTipo();
				if(tipo==3)
				{
					ValueSource valor=(ValueSource)enlace.GetValue();
					 if(valor.GetFromProcess().compareTo(proc.GetIdentif())==0)
						System.out.print(" ?"+utils.GetName(valor.GetTheVar()));
					 else
					 {System.out.println("Error, enlazado a un Perform no valido en el Composite Actual");return;}
				}
				else
					 System.out.print(" "+(String) enlace.GetValue());
				}
				else
					System.out.print(" ?"+utils.GetName(proceso.GetOutput(k)));
			}
			System.out.println(")");
			
		}

		  //&&&&&&&&&&&&&&&&&&&&&&&&&&                                    Postcondition
		for(int j=0;j<split.GetEffectSize();j++)
		{
			String texto=split.GetEffect(j);
			String cuerpotexto=gestion_ex.GetExpression(texto);
			if(cuerpotexto==null)
			{
				System.out.println("Error en la extracción de postcondicones del proceso "+split.GetName());
				return;
			}
			
			System.out.println("(:inline () ("+cuerpotexto+") )");
		}	
		// Closes the bracket group; the next two lines close the method and the task.
		System.out.println(" ]"); 
		System.out.println( " )");
		System.out.println( " )");
		
		
	}
}

/**
 * Each split-join becomes a task and method whose :tasks list holds the Perform calls in [ ], then
 * a call to ficticia, then the inline effects, so the effects come after the bracketed group.
 */
public void PrintSplitJoinList()
{
	
	// Printed once per call, before any split-join and even when there are none; it has one
	// method, unico, with no precondition and no subtasks.
	System.out.println("(:task "+"ficticia");//tarea vacia invocada al final de cada split-join
	System.out.println(":parameters ()");
	System.out.println("(:method "+"unico");
	System.out.println(":precondition ()");
	System.out.println(":tasks () ) )" );
	
	
	for(int i=0;i<CompositeProcessSplitJoin.size();i++)
	{
		
		// Inputs and outputs follow the same rules as in the split printer.
		SplitJoinProcess splitjoin=(SplitJoinProcess)CompositeProcessSplitJoin.elementAt(i);
		//&&&&&&&&&&&&&&&&&&&&&&&&&&                                    IMPRIMIENDO TASK
		System.out.println("(:task "+splitjoin.GetName());
		
		
		//&&&&&&&&&&&&&&&&&&&&&&&&&&                                    Imprimir parameters
		PrintParameters(splitjoin);
		
		 //&&&&&&&&&&&&&&&&&&&&&&&&&&              implementación DEL TASK
		System.out.println("(:method "+splitjoin.GetName());
		
		
		//&&&&&&&&&&&&&&&&&&&&&&&&&&                                   Imprimir precondition (:task method)
		PrintPrecondition(splitjoin.GetPrecondList());

		
		   //&&&&&&&&&&&&&&&&&&&&&&&&&&                                 Imprimir tasks (:task method)
		System.out.println(":tasks ( [");
		for(int j=0;j<splitjoin.GetProcessSize();j++)
		{	
			Perform proc=splitjoin.GetProcess(j);
			
			//&&&&&&&&&&&&&&&&&&&&&&&&&&    IMPRIMIR PERFORM
			Process proceso =gestionProcesos.GetProcess(proc.GetProcess());
			System.out.print("( "+proceso.GetName()); 
			for(int k=0;k<proceso.GetInputSize();k++)
			{
				Binding enlace=GetBindingInput(proc.GetBindingList(),proceso.GetInput(k));//recupero la ligadura del parametro del proceso(input-output)
				if(enlace==null){System.out.println("Proceso incompleto "+splitjoin.GetName());return;}
				int tipo=enlace.GetTipo();
				if(tipo==3)
				{
					ValueSource valor=(ValueSource)enlace.GetValue();
					String nomperform=utils.GetName(valor.GetFromProcess());
					if(nomperform.compareTo("TheParentPerform")==0)
					{
						String vari=utils.GetName(valor.GetTheVar());
						System.out.print(" ?"+vari);
					}
					else
					{
						System.out.println("Error, enlazado a un Perform no valido en el Composite Actual");
						return;
					}
				}
				else
					 System.out.print(" "+(String) enlace.GetValue());
			}
			
			 //outputs
			
			for(int k=0;k<proceso.GetOutputSize();k++)
			{
				Binding enlace=GetBindingInput(splitjoin.GetOutputBindingList(),proceso.GetOutput(k));//recupero la ligadura del parametro del proceso(input-output)
				if(enlace!=null)
				{
				int tipo=enlace.GetTipo();
				if(tipo==3) 
				{
					ValueSource valor=(ValueSource)enlace.GetValue();
					 if(valor.GetFromProcess().compareTo(proc.GetIdentif())==0)
						System.out.print(" ?"+utils.GetName(valor.GetTheVar()));
					 else
					 {System.out.println("Error, enlazado a un Perform no valido en el Composite Actual");return;}
				}
				else
					 System.out.print(" "+(String) enlace.GetValue());
				}
				else
					System.out.print(" ?"+utils.GetName(proceso.GetOutput(k)));
			}
			System.out.println(")");
			
		}
		
		// Closes the bracket group of Perform calls; :tasks stays open for the call to ficticia
		// and the effects.
		System.out.println(" ]");
		// Each split-join calls ficticia right after its bracketed group.
		System.out.println("( ficticia )");
		
		  //&&&&&&&&&&&&&&&&&&&&&&&&&&                                    Postcondition
		for(int j=0;j<splitjoin.GetEffectSize();j++)
		{
			String texto=splitjoin.GetEffect(j);
			String cuerpotexto=gestion_ex.GetExpression(texto);
			if(cuerpotexto==null)
			{
				System.out.println("Error en la extracción de postcondicones del proceso "+splitjoin.GetName());
				return;
			}
			
			System.out.println("(:inline () ("+cuerpotexto+") )");
		}	
		

		
		// An early return in any loop above skips these closing lines and every later split-join.
		System.out.println( " )");   //final de :tasks
		
		System.out.println( " )");  //final del method
		System.out.println( " )");  //final del task
		
		
	}
}
	
/**
 * Prints the kinds in this fixed order, which differs from the order GetCompositeProcessList
 * gathers them. Each printer reads only its own field, and a return inside one printer ends only
 * that printer.
 */
public void PrintCompositeProcessList()
{
	PrintSequenceList();
	PrintIfThenElseList();
	PrintRepeatWhileList();
	PrintRepeatUntilList();
	PrintAnyOrderList();
	PrintChoiceList();
	PrintSplitList();
	PrintSplitJoinList();
}




/**
 * Returns the first binding whose to-param equals the given parameter name, or null if none does.
 * Callers that print inputs stop printing on null.
 */
public Binding GetBindingInput(Vector vectorBinding,String input)
{
	for(int i=0;i<vectorBinding.size();i++)
	{
		Binding enlace=(Binding) vectorBinding.elementAt(i);
		// The to-param is compared as a whole string, so the parameter name must match it exactly,
		// prefix included.
		if(enlace.GetToParam().compareTo(input)==0)
			return enlace;
			
	}
	return null;
}


/**
 * Keeps composites whose composedOf value has direct type process:Sequence and builds a
 * SequenceProcess from their Performs, parameters, preconditions, effects and output bindings.
 * Each object is appended to CompositeProcessSequence, and that same field is returned. A Perform
 * that cannot be read ends the scan with null, but sequences appended before it stay in the field.
 */
public Vector GetSequenceList()
{
	Slot composedOf=base.getSlot("process:composedOf");
	Slot construct=base.getSlot("process:components");
	Slot first=base.getSlot("shadow-rdf:first");
	Slot rest=base.getSlot("shadow-rdf:rest");

	Cls clase;

    clase=base.getCls("process:CompositeProcess");
	Iterator i=base.getInstances(clase).iterator();
	
	while(i.hasNext())
	{
		Instance instancia=(Instance)i.next();
		// composedOf is read as a single control construct per composite.
		Instance compuesto=(Instance)instancia.getDirectOwnSlotValue(composedOf);
		
		//es una secuencia
		if(compuesto.getDirectType().getName().compareTo("process:Sequence")==0)
		{
			//**********************************************extraer los nodos PERFORM y sus entradas y salidas.
			Instance controlconstruct=(Instance)compuesto.getDirectOwnSlotValue(construct);
			Instance controlfirst=null;
			Instance controlrest=null;
			Vector Performs=new Vector(); //a contener Perform de CompositeActual
			//recorrer la lista first/rest hasta shadow-rdf:nil
			do{
				// Walks the list cells: first holds the Perform instance, rest the next cell, and
				// the loop stops after the cell whose rest is named shadow-rdf:nil. Example: cells
				// A→B→nil read A, then B, and stop, giving [A, B]; a one-Perform list reads one
				// cell.
				controlfirst=(Instance) controlconstruct.getDirectOwnSlotValue(first);
				controlrest=(Instance) controlconstruct.getDirectOwnSlotValue(rest);
				controlconstruct=controlrest;
				// The Perform is looked up by its instance name, which later serves as its
				// identifier in bindings.
				Perform actual=GetPerform(controlfirst.getName());
				if(actual==null)
				{
					System.out.println("Error en la extraccion de Perform "+controlfirst.getName());
					// Performs read so far for this composite are dropped, and later composites
					// are not scanned.
					return null;
				}
				Performs.add(actual);
				
			}while(controlrest.getName().compareTo("shadow-rdf:nil")!=0);
			
			//**********************************************extraer Processes del process Composite		
			Process InOut=GetProcess(instancia.getName());
			  
			//**********************************************Precondition
			  
			Vector Precond=GetPrecondList(instancia.getName());
			
			
			//*************************effect
			Vector Effect=GetEffectList(instancia.getName());
			//*****************outputbinding
			
			Vector outputbinding=GetOutputBindingList(instancia.getName());
			SequenceProcess Sequence=new SequenceProcess();
			Sequence.SetEffect(Effect);
			Sequence.SetOutputBinding(outputbinding);
			Sequence.SetPrecond(Precond);
			Sequence.SetProcessList(Performs);
			// The composite's identifier, name, inputs and outputs come from GetProcess on its own
			// instance name.
			Sequence.SetProcess(InOut.GetIdentif(),InOut.GetName(),InOut.GetInput(),InOut.GetOutput());
			
			// Appended without checking for an entry already there, so a second call adds every
			// sequence again.
			CompositeProcessSequence.add(Sequence);
		}
	}
   
	
	// The field itself is returned, so callers see later appends to it.
	return CompositeProcessSequence;
}

/**
 * Builds IfThenElseProcess objects from process:If-Then-Else constructs. The composite needs
 * exactly two results, an ifCondition, and readable then and else Performs; the result whose
 * inCondition names the if condition is passed ahead of the other. Any violation prints a message
 * and returns null, leaving earlier composites in the field.
 */
public Vector GetIfThenElseList()
{
	Slot hasResult=base.getSlot("process:hasResult");
	Slot composedOf=base.getSlot("process:composedOf");
	Slot pelse=base.getSlot("process:else");
	Slot pthen=base.getSlot("process:then");
	Slot ifCondition=base.getSlot("process:ifCondition");
	
		
	Cls clase;

	
    clase=base.getCls("process:CompositeProcess");
	Iterator i=base.getInstances(clase).iterator();
	
	while(i.hasNext())
	{
		Instance instancia=(Instance)i.next();
		Instance compuesto=(Instance)instancia.getDirectOwnSlotValue(composedOf);
		Instance instresult;
		if(compuesto.getDirectType().getName().compareTo("process:If-Then-Else")==0)
		{
			
			Collection results=instancia.getDirectOwnSlotValues(hasResult);
			// Exactly two results are required because one is paired with the then branch and the
			// other with the else branch.
			if(results.size()!=2)
			{
				System.out.println("Proceso if-then-else debe tener dos results "+instancia.getName());
				return null;
			}
			Iterator k=results.iterator();
			// The collection's order is not relied on; the comparison below puts the results in
			// place.
			instresult=(Instance)k.next(); //primer valor
			Result result1=GetResult(instresult.getName());//primer result
			instresult=(Instance)k.next();//segundo valor
			Result result2=GetResult(instresult.getName());
			   
			Instance condicion=(Instance)compuesto.getDirectOwnSlotValue(ifCondition);
			if(condicion==null)
			{
				System.out.println("Proceso if-then-else sin ifCondition "+instancia.getName());
				return null;
			}
			Instance instelse=(Instance)compuesto.getDirectOwnSlotValue(pelse);
			if(instelse==null)
			{
				System.out.println("Proceso if-then-else sin parte Else "+instancia.getName());
				return null;
			}
			Instance instthen=(Instance)compuesto.getDirectOwnSlotValue(pthen);
			if(instthen==null)
			{
				System.out.println("Proceso if-then-else sin parte Then "+instancia.getName());
				return null;
			}
			Perform performthen=GetPerform(instthen.getName());
			if(performthen==null)
				return null;
			Perform performelse=GetPerform(instelse.getName());
			if(performelse==null)
				return null;
				
			
			//**********************************************extraer Processes del process Composite		
			Process InOut=GetProcess(instancia.getName());
			  
			//**********************************************Precondition
			  
			Vector Precond=GetPrecondList(instancia.getName());
			
			IfThenElseProcess nuevo=new IfThenElseProcess();
			// Example: condition C with R1 carrying inCondition C and R2 another or none ("" from
			// GetResult) gives igualresult1 0 and igualresult2 non-zero, so R1 goes first; if R2
			// held C they are swapped. Both or neither matching is refused.
			int igualresult1=condicion.getName().compareTo(result1.GetInCondition());
			int igualresult2=condicion.getName().compareTo(result2.GetInCondition());
			if(igualresult1==0&&igualresult2==0)
			{
				System.out.println("Solo un Result debe tener igual condicion que el if"+instancia.getName());
				return null;
			}
			if(igualresult1!=0&&igualresult2!=0)//ambos son diferentes
			{
				System.out.println("Un Result debe tener igual condicion que el if"+instancia.getName());
				return null;
			}
			// The result that matches the condition is always passed in the fifth argument, ahead
			// of the other one.
			if(igualresult1==0&&igualresult2!=0)
				nuevo.SetIfThenElse(Precond, condicion.getName(), performthen, performelse,result1,result2);
			if(igualresult1!=0&&igualresult2==0)
				nuevo.SetIfThenElse(Precond, condicion.getName(), performthen, performelse,result2,result1);//se intercambian
			nuevo.SetProcess(InOut.GetIdentif(),InOut.GetName(),InOut.GetInput(),InOut.GetOutput());
			CompositeProcessIfThenElse.add(nuevo);
		
		}
	}
   
	
	return CompositeProcessIfThenElse;
}



/**
 * Builds RepeatUntilProcess objects from process:Repeat-Until constructs: the body Perform from
 * untilProcess and the condition name from untilCondition, plus the composite's parameters,
 * preconditions, effects and output bindings. A missing body or condition prints a message and
 * returns null, and so does an unreadable body Perform.
 */
public Vector GetRepeatUntilList()
{
	Slot composedOf=base.getSlot("process:composedOf");
	Slot untilCondition=base.getSlot("process:untilCondition");
	Slot untilProcess=base.getSlot("process:untilProcess");

	
		
	Cls clase;

	
	clase=base.getCls("process:CompositeProcess");
	Iterator i=base.getInstances(clase).iterator();
	
	while(i.hasNext())
	{
		Instance instancia=(Instance)i.next();
		Instance compuesto=(Instance)instancia.getDirectOwnSlotValue(composedOf);
		//es un repeat-until
		if(compuesto.getDirectType().getName().compareTo("process:Repeat-Until")==0)
		{
					
			//**********************************************extraer Processes del process Composite		
			Process InOut=GetProcess(instancia.getName());
			  
			//**********************************************Precondition
			  
			Vector Precond=GetPrecondList(instancia.getName());
			
			//*************************effect
			Vector Effect=GetEffectList(instancia.getName());
			//****************outputbinding
			
			Vector outputbinding=GetOutputBindingList(instancia.getName());
			// The body is read before the condition, so a composite missing both reports only the
			// body.
			Instance proc=(Instance)compuesto.getDirectOwnSlotValue(untilProcess);
			if(proc==null)
			{
				System.out.println("El proceso compuesto debe tener un cuerpo "+instancia.getName());
				return null;
			}
			Perform proceso=GetPerform(proc.getName());
			if(proceso==null)
				return null;
			Instance cond=(Instance)compuesto.getDirectOwnSlotValue(untilCondition);
			if(cond==null)
			{
				System.out.println("El proceso compuesto debe tener una condicion "+instancia.getName());
				return null;
			}
			RepeatUntilProcess nuevo=new RepeatUntilProcess();
			nuevo.SetProcess(InOut.GetIdentif(),InOut.GetName(),InOut.GetInput(),InOut.GetOutput());
			// The condition is stored by instance name; its text is fetched from gestion_ex only
			// when printing.
			nuevo.SetRepeatUntil(Precond, cond.getName(), proceso, Effect, outputbinding);
			CompositeProcessRepeatUntil.add(nuevo);
		}
	}
   
	
	return CompositeProcessRepeatUntil;
	
}

/**
 * Builds RepeatWhileProcess objects from process:Repeat-While constructs in the same way as
 * repeat-until, using whileProcess and whileCondition, and also records the composite's hasLocal
 * variables. The same null returns apply, with earlier composites left in the field.
 */
public Vector GetRepeatWhileList()
{
	Slot composedOf=base.getSlot("process:composedOf");
	Slot whileCondition=base.getSlot("process:whileCondition");
	Slot whileProcess=base.getSlot("process:whileProcess");
	Slot hasLocal=base.getSlot("process:hasLocal");
	Instance local;
	Perform proceso;
	Cls clase;
	
	
	clase=base.getCls("process:CompositeProcess");
	Iterator i=base.getInstances(clase).iterator();
	
	while(i.hasNext())
	{
		Instance instancia=(Instance)i.next();
		Instance compuesto=(Instance)instancia.getDirectOwnSlotValue(composedOf);
		//es un repeat-while
		if(compuesto.getDirectType().getName().compareTo("process:Repeat-While")==0)
		{
					
			//**********************************************extraer Processes del process Composite		
			Process InOut=GetProcess(instancia.getName());
			  
			//**********************************************Precondition
			  
			Vector Precond=GetPrecondList(instancia.getName());
			
			//*************************effect
			Vector Effect=GetEffectList(instancia.getName());
			//****************outputbinding
			
			Vector outputbinding=GetOutputBindingList(instancia.getName());
			Instance proc=(Instance)compuesto.getDirectOwnSlotValue(whileProcess);
			if(proc==null)
			{
				System.out.println("El proceso compuesto debe tener un cuerpo "+instancia.getName());
				return null;
			}
			proceso=GetPerform(proc.getName());
			if(proceso==null)
				return null;
			Instance cond=(Instance)compuesto.getDirectOwnSlotValue(whileCondition);
			if(cond==null)
			{
				System.out.println("El proceso compuesto debe tener una condicion "+instancia.getName());
				return null;
			}
			// Local names are kept in slot order; the printer checks only the first against the
			// condition text.
			Vector locals=new Vector();
			Iterator k=instancia.getDirectOwnSlotValues(hasLocal).iterator();
			while(k.hasNext())
			{
				local=(Instance)k.next();
				locals.add(local.getName());
			}
		
			
			RepeatWhileProcess nuevo=new RepeatWhileProcess();
			nuevo.SetProcess(InOut.GetIdentif(),InOut.GetName(),InOut.GetInput(),InOut.GetOutput());
			// Filled through the same SetRepeatUntil call as repeat-until, then the locals are
			// added.
			nuevo.SetRepeatUntil(Precond, cond.getName(), proceso, Effect, outputbinding);
			nuevo.SetRepeatWhile(locals);
			CompositeProcessRepeatWhile.add(nuevo);
		}
	}
	return CompositeProcessRepeatWhile;
	
}
/**
 * Builds AnyOrderProcess objects from process:Any-Order constructs, reading the Performs from the
 * components list as the sequence getter does; an unreadable Perform returns null and leaves
 * earlier composites in the field.
 */
public Vector GetAnyOrderList()
{
	Slot composedOf=base.getSlot("process:composedOf");
	Slot construct=base.getSlot("process:components");
	Slot first=base.getSlot("shadow-rdf:first");
	Slot rest=base.getSlot("shadow-rdf:rest");

	Cls clase;

    clase=base.getCls("process:CompositeProcess");
	Iterator i=base.getInstances(clase).iterator();
	
	while(i.hasNext())
	{
		Instance instancia=(Instance)i.next();
		Instance compuesto=(Instance)instancia.getDirectOwnSlotValue(composedOf);
		
		//es un any order
		if(compuesto.getDirectType().getName().compareTo("process:Any-Order")==0)
		{
			//**********************************************extraer Performs
			Instance controlconstruct=(Instance)compuesto.getDirectOwnSlotValue(construct);
			Instance controlfirst=null;
			Instance controlrest=null;
			Vector Performs=new Vector();//a almacenar Performs
			// Same list walk as for sequences; the do-while reads the first cell before testing
			// for shadow-rdf:nil.
			do{
				controlfirst=(Instance) controlconstruct.getDirectOwnSlotValue(first);
				controlrest=(Instance) controlconstruct.getDirectOwnSlotValue(rest);
				controlconstruct=controlrest;
				Perform actual=GetPerform(controlfirst.getName());
				if(actual==null)
				{
					System.out.println("Error en la extraccion de Perform "+controlfirst.getName());
					return null;
				}
				Performs.add(actual);
				
			}while(controlrest.getName().compareTo("shadow-rdf:nil")!=0);
			
			//**********************************************extraer Processes del process Composite		
			Process InOut=GetProcess(instancia.getName());
			  
			//**********************************************Precondition
			  
			Vector Precond=GetPrecondList(instancia.getName());
			
			
			//***************************effect
			Vector Effect=GetEffectList(instancia.getName());
			//****************outputbinding
			
			Vector outputbinding=GetOutputBindingList(instancia.getName());
			AnyOrderProcess any=new AnyOrderProcess();
			any.SetEffect(Effect);
			any.SetOutputBinding(outputbinding);
			any.SetPrecond(Precond);
			any.SetProcessList(Performs);
			any.SetProcess(InOut.GetIdentif(),InOut.GetName(),InOut.GetInput(),InOut.GetOutput());
		
			CompositeProcessAnyOrder.add(any);
		}
	}
   
	
	return CompositeProcessAnyOrder;
}

/**
 * Builds ChoiceProcess objects from process:Choice constructs with the same list walk and the same
 * null return on an unreadable Perform.
 */
public Vector GetChoiceList()
{
	Slot composedOf=base.getSlot("process:composedOf");
	Slot construct=base.getSlot("process:components");
	Slot first=base.getSlot("shadow-rdf:first");
	Slot rest=base.getSlot("shadow-rdf:rest");

	Cls clase;

    clase=base.getCls("process:CompositeProcess");
	Iterator i=base.getInstances(clase).iterator();
	
	while(i.hasNext())
	{
		Instance instancia=(Instance)i.next();
		Instance compuesto=(Instance)instancia.getDirectOwnSlotValue(composedOf);
		
		//es un choice
		if(compuesto.getDirectType().getName().compareTo("process:Choice")==0)
		{
			//**********************************************extraer Performs
			Instance controlconstruct=(Instance)compuesto.getDirectOwnSlotValue(construct);
			Instance controlfirst=null;
			Instance controlrest=null;
			Vector Performs=new Vector();//a almacenar Performs
			do{
				controlfirst=(Instance) controlconstruct.getDirectOwnSlotValue(first);
				controlrest=(Instance) controlconstruct.getDirectOwnSlotValue(rest);
				controlconstruct=controlrest;
				Perform actual=GetPerform(controlfirst.getName());
				if(actual==null)
				{
					System.out.println("Error en la extraccion de Perform "+controlfirst.getName());
					return null;
				}
				Performs.add(actual);
				
			}while(controlrest.getName().compareTo("shadow-rdf:nil")!=0);
			
			//**********************************************extraer Processes del process Composite		
			Process InOut=GetProcess(instancia.getName());
			  
			//**********************************************Precondition
			  
			Vector Precond=GetPrecondList(instancia.getName());
			
			//*************************effect
			Vector Effect=GetEffectList(instancia.getName());
			//****************outputbinding
			
			Vector outputbinding=GetOutputBindingList(instancia.getName());
			// Every alternative Perform is kept in the list; the printer gives each its own
			// method.
			ChoiceProcess choice=new ChoiceProcess();
			choice.SetEffect(Effect);
			choice.SetOutputBinding(outputbinding);
			choice.SetPrecond(Precond);
			choice.SetProcessList(Performs);
			choice.SetProcess(InOut.GetIdentif(),InOut.GetName(),InOut.GetInput(),InOut.GetOutput());
		
			CompositeProcessChoice.add(choice);
		}
	}
   
	
	return CompositeProcessChoice;
}

/**
 * Builds SplitProcess objects from process:Split constructs with the same list walk and the same
 * null return on an unreadable Perform.
 */
public Vector GetSplitList()
{
	Slot composedOf=base.getSlot("process:composedOf");
	Slot construct=base.getSlot("process:components");
	Slot first=base.getSlot("shadow-rdf:first");
	Slot rest=base.getSlot("shadow-rdf:rest");

	Cls clase;

    clase=base.getCls("process:CompositeProcess");
	Iterator i=base.getInstances(clase).iterator();
	
	while(i.hasNext())
	{
		Instance instancia=(Instance)i.next();
		Instance compuesto=(Instance)instancia.getDirectOwnSlotValue(composedOf);
		
		//es un split
		if(compuesto.getDirectType().getName().compareTo("process:Split")==0)
		{
			//**********************************************extraer Performs
			Instance controlconstruct=(Instance)compuesto.getDirectOwnSlotValue(construct);
			Instance controlfirst=null;
			Instance controlrest=null;
			Vector Performs=new Vector();//a almacenar Performs
			do{
				controlfirst=(Instance) controlconstruct.getDirectOwnSlotValue(first);
				controlrest=(Instance) controlconstruct.getDirectOwnSlotValue(rest);
				controlconstruct=controlrest;
				Perform actual=GetPerform(controlfirst.getName());
				if(actual==null)
				{
					System.out.println("Error en la extraccion de Perform "+controlfirst.getName());
					return null;
				}
				Performs.add(actual);
				
			}while(controlrest.getName().compareTo("shadow-rdf:nil")!=0);
			
			//**********************************************extraer Processes del process Composite		
			Process InOut=GetProcess(instancia.getName());
			  
			//**********************************************Precondition
			  
			Vector Precond=GetPrecondList(instancia.getName());
			
			//*************************effect
			Vector Effect=GetEffectList(instancia.getName());
			//****************outputbinding
			
			Vector outputbinding=GetOutputBindingList(instancia.getName());
			SplitProcess split=new SplitProcess();
			split.SetEffect(Effect);
			split.SetOutputBinding(outputbinding);
			split.SetPrecond(Precond);
			split.SetProcessList(Performs);
			split.SetProcess(InOut.GetIdentif(),InOut.GetName(),InOut.GetInput(),InOut.GetOutput());
		
			CompositeProcessSplit.add(split);
		}
	}
   
	
	return CompositeProcessSplit;
}
/**
 * Builds SplitJoinProcess objects from process:Split-Join constructs with the same list walk and
 * the same null return on an unreadable Perform.
 */
public Vector GetSplitJoinList()
{
	Slot composedOf=base.getSlot("process:composedOf");
	Slot construct=base.getSlot("process:components");
	Slot first=base.getSlot("shadow-rdf:first");
	Slot rest=base.getSlot("shadow-rdf:rest");

	Cls clase;

    clase=base.getCls("process:CompositeProcess");
	Iterator i=base.getInstances(clase).iterator();
	
	while(i.hasNext())
	{
		Instance instancia=(Instance)i.next();
		Instance compuesto=(Instance)instancia.getDirectOwnSlotValue(composedOf);
		
		//es un split-join
		if(compuesto.getDirectType().getName().compareTo("process:Split-Join")==0)
		{
			//**********************************************extraer Performs
			Instance controlconstruct=(Instance)compuesto.getDirectOwnSlotValue(construct);
			Instance controlfirst=null;
			Instance controlrest=null;
			Vector Performs=new Vector();//a almacenar Performs
			do{
				controlfirst=(Instance) controlconstruct.getDirectOwnSlotValue(first);
				controlrest=(Instance) controlconstruct.getDirectOwnSlotValue(rest);
				controlconstruct=controlrest;
				Perform actual=GetPerform(controlfirst.getName());
				if(actual==null)
				{
					System.out.println("Error en la extraccion de Perform "+controlfirst.getName());
					return null;
				}
				Performs.add(actual);
				
			}while(controlrest.getName().compareTo("shadow-rdf:nil")!=0);
			
			//**********************************************extraer Processes del process Composite		
			Process InOut=GetProcess(instancia.getName());
			  
			//**********************************************Precondition
			  
			Vector Precond=GetPrecondList(instancia.getName());
			
			//*************************effect
			Vector Effect=GetEffectList(instancia.getName());
			//****************outputbinding
			
			Vector outputbinding=GetOutputBindingList(instancia.getName());
			SplitJoinProcess splitjoin=new SplitJoinProcess();
			splitjoin.SetEffect(Effect);
			splitjoin.SetOutputBinding(outputbinding);
			splitjoin.SetPrecond(Precond);
			splitjoin.SetProcessList(Performs);
			splitjoin.SetProcess(InOut.GetIdentif(),InOut.GetName(),InOut.GetInput(),InOut.GetOutput());
		
			CompositeProcessSplitJoin.add(splitjoin);
		}
	}
   
	
	return CompositeProcessSplitJoin;
}

/**
 * Reads a Perform instance by name into a Perform holding that name, the name of the process it
 * calls and one Binding per hasDataFrom entry. Each binding is typed 3 for a valueSource, 1 for
 * valueData and 2 for valueFunction. Returns null when the Perform is missing, when a valueSource
 * lacks theVar or fromProcess, or when an entry has none of the three.
 */
public Perform GetPerform(String nombre)//devuelve la instancia Perform pedida en el formato correspondiente
{
	Slot hasDataFrom=base.getSlot("process:hasDataFrom");
	Slot valueSource=base.getSlot("process:valueSource");
	Slot toParam=base.getSlot("process:toParam");
	Slot fromProcess=base.getSlot("process:fromProcess");
	Slot theVar=base.getSlot("process:theVar");
	Slot valueData=base.getSlot("process:valueData");
	Slot valueFunction=base.getSlot("process:valueFunction");
	Slot process=base.getSlot("process:process");
	
	Perform nuevo=new Perform();
	Instance perform=base.getInstance(nombre);
	// The null return lets each getter print its own message and abandon the composite.
	if(perform==null)
	{
		System.out.println("El Perform "+nombre+" no existe en el fichero actual");
		return null;
	}
	//extracción del process del perform
	
	Instance proceso=(Instance) perform.getDirectOwnSlotValue(process);
		
	Iterator i=perform.getDirectOwnSlotValues(hasDataFrom).iterator();

   
	Vector inputbindings=new Vector();
	while(i.hasNext())//recorro cada instancia DataFrom 
	{
		Instance datafrom=(Instance)i.next();
		Instance destino=(Instance) datafrom.getDirectOwnSlotValue(toParam);
		
		//los tres tipos de valores estan ubicados en la instancia 

		Instance source=(Instance)datafrom.getDirectOwnSlotValue(valueSource);
		
		
		Binding enlace=new Binding();
		
		// The checks run in the order source, data, function and each overwrites tipo, so the last
		// one set wins: an entry with both valueSource and valueData becomes type 1, and any entry
		// with a valueFunction becomes type 2.
		int tipo=0;
		ValueSource elemento=new ValueSource();
		if(source!=null)
		{
			tipo=3;
			Instance origen=(Instance)source.getDirectOwnSlotValue(theVar);
			Instance perform_origen=(Instance)source.getDirectOwnSlotValue(fromProcess);
			// Both parts are needed: the printers read from-process to test for TheParentPerform
			// or a Perform identifier, and the-var for the name to print.
			if(origen==null||perform_origen==null)
			{
				System.out.println("Faltan datos en Value Source "+source.getName());
				return null;
			}
			// Instance names are stored: from-process is the producing Perform or
			// TheParentPerform, the-var the parameter it provides.
			elemento.SetFromProcess(perform_origen.getName());
			elemento.SetTheVar(origen.getName());
		}
		String data=(String)datafrom.getDirectOwnSlotValue(valueData);
		if(data!=null)
			tipo=1;
		
		String function=(String)datafrom.getDirectOwnSlotValue(valueFunction);
		if(function!=null)
			tipo=2;
		switch(tipo)
		{
		case 1:
			enlace.SetBinding(destino.getName(),data,tipo);
			break;
		case 2:
			enlace.SetBinding(destino.getName(),function,tipo);
			break;
		case 3:
			enlace.SetBinding(destino.getName(),elemento,tipo);
			break;
		default:
			System.out.println("Error, debe existir un valor para el parametro");
			return null;
			
			
		}
		inputbindings.add(enlace);
		
	}
	// Stores the called process by name, which the printers pass to GestionProcess.GetProcess.
	nuevo.SetPerfrom(nombre,proceso.getName(),inputbindings);        
	return nuevo;
}



/**
 * Builds a Process whose identifier is the instance name, whose name is the process:name string,
 * and whose inputs and outputs are the names of the hasInput and hasOutput values. Returns null
 * when the instance or its name slot is missing.
 */
public Process GetProcess(String nombre)
{
	Slot name=base.getSlot("process:name");
	Slot hasInput=base.getSlot("process:hasInput");
	Slot hasOutput=base.getSlot("process:hasOutput");
	
	
	Instance proceso=base.getInstance(nombre);
	if(proceso==null)
	{
		System.out.println("El Proceso "+nombre+" no existe en el fichero actual");
		return null;
	}
	Process nuevo=new Process();
	Vector Input=new Vector();
	Vector Output=new Vector();
	Iterator j=proceso.getOwnSlotValues(hasInput).iterator();
	while(j.hasNext())
	{
		Instance input=(Instance)j.next();
		Input.add(input.getName());
	}
	
	
	j=proceso.getOwnSlotValues(hasOutput).iterator();
	while(j.hasNext())
	{
		Instance output=(Instance)j.next();
		Output.add(output.getName());
	}
	// The name slot is read last, so inputs and outputs are gathered before a missing name returns
	// null.
	String nom=(String)proceso.getOwnSlotValue(name);
	if(nom==null)
	{
		System.out.println("No existe un campo name del proceso "+" "+nombre);
		return null;
	}
	nuevo.SetProcess(nombre,nom,Input,Output);
	return nuevo;
	
}

/**
 * Returns the names of the hasPrecondition values; their text is resolved later through
 * gestion_ex. An empty Vector means no preconditions, while null means the process instance was
 * not found.
 */
public Vector GetPrecondList(String nombre)//devuelve el campo precondicion del proceso indicado
{
	Slot hasPrecondition=base.getSlot("process:hasPrecondition");
	Instance proceso=base.getInstance(nombre);
	if(proceso==null)
	{
		System.out.println("El Proceso "+nombre+" no existe en el fichero actual");
		return null;
	}
	
	Vector precond=new Vector();
	
	Iterator j=proceso.getOwnSlotValues(hasPrecondition).iterator();
	while(j.hasNext())
	{
		Instance precondicion=(Instance)j.next();
		precond.add( precondicion.getName());
	}
	
	return precond;
}

/**
 * Collects effect names from every result of the process into one flat list, in result order and
 * then effect order, so effects of different results are not told apart.
 */
public Vector GetEffectList(String nombre)
{
	Slot hasResult=base.getSlot("process:hasResult");
	Slot hasEffect=base.getSlot("process:hasEffect");//los dos slots necesarios
	
	Instance proceso=base.getInstance(nombre);
	if(proceso==null)
	{
		System.out.println("El Proceso "+nombre+" no existe en el fichero actual");
		return null;
	}
	//**********************Obtención Effect
	Vector Effect=new Vector();
	// Every result contributes its effects, including results that carry a condition.
	Iterator j=proceso.getOwnSlotValues(hasResult).iterator();
	while(j.hasNext())
	{
		Instance result=(Instance)j.next();
		//***ahora itero especificamente sobre los Effect de result
		Iterator k=result.getOwnSlotValues(hasEffect).iterator();
		while(k.hasNext())
		{
			Instance effect=(Instance) k.next();
			Effect.add(effect.getName());
		}
	}
	return Effect;
}

/**
 * Reads every withOutput binding of every result into one list, typed as in GetPerform: 3 for
 * valueSource, 1 for valueData, 2 for valueFunction, with the last one set winning. An entry with
 * none of the three makes the whole call return null.
 */
public Vector GetOutputBindingList(String nombre)
{
	
	Slot hasResult=base.getSlot("process:hasResult");
	Slot withOutput=base.getSlot("process:withOutput");
	Slot valueSource=base.getSlot("process:valueSource");
	Slot toParam=base.getSlot("process:toParam");
	Slot fromProcess=base.getSlot("process:fromProcess");
	Slot theVar=base.getSlot("process:theVar");
	Slot valueData=base.getSlot("process:valueData");
	Slot valueFunction=base.getSlot("process:valueFunction");
	
	
	
	Instance proceso=base.getInstance(nombre);
	if(proceso==null)
	{
		System.out.println("El Proceso "+nombre+" no existe en el fichero actual");
		return null;
	}
	//**********************Obtención OUTPUT BINDING
	Vector Outputbinding=new Vector();
	// Bindings of all results are merged, so the printers cannot tell which result a binding came
	// from.
	Iterator j=proceso.getOwnSlotValues(hasResult).iterator();
	while(j.hasNext())
	{
		Instance result=(Instance)j.next();
		Iterator k=result.getOwnSlotValues(withOutput).iterator();
		while(k.hasNext())
		{
			Instance instenlace=(Instance)k.next();
			Instance destino=(Instance)instenlace.getDirectOwnSlotValue(toParam);
			
			Instance source=(Instance)instenlace.getDirectOwnSlotValue(valueSource);
		
			// tipo stays 0 unless one of the three value slots is set, which sends the entry to
			// the default branch.
			int tipo=0;
			ValueSource elemento=new ValueSource();
			Binding enlace=new Binding();
			
			if(source!=null)
			{
				tipo=3;
				Instance origen=(Instance)source.getDirectOwnSlotValue(theVar);
				Instance perform_origen=(Instance)source.getDirectOwnSlotValue(fromProcess);
				
				elemento.SetFromProcess(perform_origen.getName());
				elemento.SetTheVar(origen.getName());
			}
			String data=(String)instenlace.getDirectOwnSlotValue(valueData);
			if(data!=null)
				tipo=1;
			
			String function=(String)instenlace.getDirectOwnSlotValue(valueFunction);
			if(function!=null)
				tipo=2;
			
			// Only a ValueSource value is cast back by the printers; data and function values stay
			// Strings.
			switch(tipo)
			{
			case 1:
				enlace.SetBinding(destino.getName(),data,tipo);
				break;
			case 2:
				enlace.SetBinding(destino.getName(),function,tipo);
				break;
			case 3:
				enlace.SetBinding(destino.getName(),elemento,tipo);
				break;
			default:
				System.out.println("Error, debe existir un valor para el parametro");
				return null;
				
			}
			Outputbinding.add(enlace);
		}
	}

     return Outputbinding;
}

/**
 * Reads one result instance into a Result holding its name, the name of its inCondition or "" when
 * it has none, its effect names and its output bindings, typed as in GetOutputBindingList.
 * GetIfThenElseList compares the condition string with the if condition's name to place the two
 * results.
 */
public Result GetResult(String nombre)
{
	
	Slot withOutput=base.getSlot("process:withOutput");
	Slot valueSource=base.getSlot("process:valueSource");
	Slot toParam=base.getSlot("process:toParam");
	Slot fromProcess=base.getSlot("process:fromProcess");
	Slot theVar=base.getSlot("process:theVar");
	Slot valueData=base.getSlot("process:valueData");
	Slot valueFunction=base.getSlot("process:valueFunction");
	Slot inCondition=base.getSlot("process:inCondition");
	Slot hasEffect=base.getSlot("process:hasEffect");

	
	
	Instance instresult=base.getInstance(nombre);
	
	if(instresult==null)
	{
		System.out.println("El Result "+nombre+" no existe en el fichero actual");
		return null;
	}
	//**********************Obtención OUTPUT BINDING Y Effect
	Vector OutputBinding=new Vector();
	Iterator k=instresult.getOwnSlotValues(withOutput).iterator();
	while(k.hasNext())
	{
		Instance instenlace=(Instance)k.next();
		Instance destino=(Instance)instenlace.getDirectOwnSlotValue(toParam);
		
		Instance source=(Instance)instenlace.getDirectOwnSlotValue(valueSource);
	
		int tipo=0;
		ValueSource elemento=new ValueSource();
		Binding enlace=new Binding();
		
		if(source!=null)
		{
			tipo=3;
			Instance origen=(Instance)source.getDirectOwnSlotValue(theVar);
			Instance perform_origen=(Instance)source.getDirectOwnSlotValue(fromProcess);
			
			elemento.SetFromProcess(perform_origen.getName());
			elemento.SetTheVar(origen.getName());
		}
		String data=(String)instenlace.getDirectOwnSlotValue(valueData);
		if(data!=null)
			tipo=1;
		
		String function=(String)instenlace.getDirectOwnSlotValue(valueFunction);
		if(function!=null)
			tipo=2;
		
		switch(tipo)
		{
		case 1:
			enlace.SetBinding(destino.getName(),data,tipo);
			break;
		case 2:
			enlace.SetBinding(destino.getName(),function,tipo);
			break;
		case 3:
			enlace.SetBinding(destino.getName(),elemento,tipo);
			break;
		default:
			System.out.println("Error, debe existir un valor para el parametro");
			return null;
			
		}
		OutputBinding.add(enlace);
	}
	Vector Effect=new Vector();
	k=instresult.getOwnSlotValues(hasEffect).iterator();
	while(k.hasNext())
	{
		Instance effect=(Instance) k.next();
		Effect.add(effect.getName());
	}
	
	String condicion;
	// An empty string for a missing condition lets the caller compare with compareTo without a
	// null check.
	Instance incondition=(Instance)instresult.getOwnSlotValue(inCondition);
	if(incondition==null)
		condicion="";
	else
		condicion=(incondition.getName());
	
	Result nuevo =new Result();
	nuevo.SetResult(nombre,condicion,Effect,OutputBinding);
	return nuevo;

}

/**
 * Writes ":parameters ( ", then for each input and then each output either the parameter's fixed
 * value or ?name followed by "- type " when a type is set, and finally ")". Example: an input x
 * typed Number and an untyped output y give ":parameters ( ?x - Number ?y )"; a fixed value is
 * written with no space after it.
 */
public void PrintParameters(Process proceso)
{
	System.out.print(":parameters ( ");
	for(int j=0;j<proceso.GetInputSize();j++)
	{
		Parameter entrada=gestion_p.GetInput(proceso.GetInput(j));
		// An unknown parameter prints an error and stops, so the list is left without its closing
		// parenthesis.
		if(entrada==null)
		{
			System.out.println("Error en proceso Compuesto "+proceso.GetName());
			return;
		}
		// A non-empty value replaces the variable entirely, so no name or type is written for that
		// parameter.
		if(entrada.GetValue().compareTo("")!=0)
			System.out.print(entrada.GetValue());
		else
		{
			System.out.print("?"+entrada.GetName()+" ");
			if(entrada.GetType().compareTo("")!=0)
				System.out.print("- "+entrada.GetType()+" ");
		}
	}
	for(int j=0;j<proceso.GetOutputSize();j++)
	{
		Parameter salida=gestion_p.GetOutput(proceso.GetOutput(j));
		if(salida==null)
		{
			System.out.println("Error en proceso Compuesto "+proceso.GetName());
			return;
		}
		if(salida.GetValue().compareTo("")!=0)
			System.out.print(salida.GetValue());
		else
		{
			System.out.print("?"+salida.GetName()+" ");
			if(salida.GetType().compareTo("")!=0)
				System.out.print("- "+salida.GetType()+" ");
		}
	}
	System.out.println(")");
}

/**
 * Writes the expression text of each precondition between ":precondition ( " and ") ". Example:
 * texts a and b give a line " And " and then ":precondition (  ( a )  ( b ) ) "; a single text a
 * gives ":precondition (  a ) "; an empty list gives ":precondition ( ) ".
 */
public void PrintPrecondition(Vector Precond)
{
	boolean poner_parentesis;
	// The And line is printed before :precondition, on its own line, only when there are at least
	// two entries.
	if(Precond.size()>1)
	{
		System.out.println(" And ");
		poner_parentesis=true;
	}
	else
		poner_parentesis=false;
	System.out.print(":precondition ( ");
	for(int j=0;j<Precond.size();j++)
	{
		String texto=gestion_ex.GetExpression((String)Precond.elementAt(j));
		// A missing expression prints an error and stops before the closing parenthesis is
		// written.
		if(texto==null)
		{
			System.out.println("Error en proceso Compuesto "+(String)Precond.elementAt(j));
			return;
		}
		if(poner_parentesis)
			System.out.print(" ( "+texto+" ) ");
		else
			System.out.print(" "+texto+" ");
	}
	System.out.println(") ");
}

}
