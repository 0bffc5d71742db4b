/*
 * Reads composite processes from a Protégé knowledge base and writes them as planning-domain text
 * made of tasks, methods, preconditions and inline effects. Each Get*List method scans the
 * process:CompositeProcess instances and keeps those whose composedOf value has one
 * control-construct type. It builds Perform, Process, Result and Binding objects through
 * GetPerform, GetProcess, GetPrecondList, GetEffectList and GetOutputBindingList, then appends
 * them to one Vector field for that construct. The Print*List methods read those fields and, with
 * PrintParameters, PrintPrecondition and the expression and parameter helpers given to the
 * constructor, return text, or null on a malformed process. GetCompositeProcessList resets and
 * refills every field, so it has to run before PrintCompositeProcessList, which joins the output
 * of all the printers.
 */
package lorribex;

import edu.stanford.smi.protege.model.Cls;
import edu.stanford.smi.protege.model.Instance;
import edu.stanford.smi.protege.model.KnowledgeBase;
import edu.stanford.smi.protege.model.Slot;

import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;
import java.util.Vector;

/**
 * The reading and printing steps share the construct lists, so what a printer writes reflects the
 * most recent read made on this same instance.
 */
public class GestionCompositeProcess {
  /**
   * Knowledge base that every Get* method queries by slot, class and instance name; only the
   * constructor assigns it.
   */
  KnowledgeBase base;		//Nombre de la Base de Conocimiento
  /**
   * gestion_p resolves parameter names for PrintParameters, and gestion_ex turns condition and
   * effect names into the expression text written into preconditions and inline steps.
   */
  GestionParameter gestion_p; GestionExpression gestion_ex; 
  GestionWsdlGrounding gestion_w;
  /**
   * One list per control construct. Each list is appended to only by its own Get*List, which adds
   * without clearing, and is read only by its own Print*List, which casts every element to that
   * construct's class.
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
   * Looks up Process objects by identifier; the printers use it to get the input and output names
   * of the process each perform runs.
   */
  GestionProcess gestionProcesos;
  
  
  
//constructor
  public GestionCompositeProcess(KnowledgeBase kb, 
		  GestionExpression gestion_e, GestionWsdlGrounding gestion_w,
		  GestionParameter gestion_p, GestionProcess gestionProcesos)
  {
    // Only stores the collaborators; nothing is read from the knowledge base until a Get*List
    // runs.
    base = kb;
    this.gestion_p = gestion_p;
    this.gestion_ex = gestion_e;
    this.gestion_w = gestion_w;
    
    // The lists start empty, so a printer called before any read writes nothing for its construct;
    // PrintSplitJoinList still writes its fixed ficticia task.
    CompositeProcessSequence = new Vector();
    CompositeProcessIfThenElse = new Vector();
    CompositeProcessRepeatUntil = new Vector();
    CompositeProcessRepeatWhile = new Vector();
    CompositeProcessAnyOrder = new Vector();
    CompositeProcessChoice = new Vector();
    CompositeProcessSplit = new Vector();
    CompositeProcessSplitJoin = new Vector();
    
   this.gestionProcesos = gestionProcesos;
  }
  
  /**
   * Rebuilds all eight construct lists from the current knowledge base and returns them joined in
   * one Vector holding objects of mixed construct classes.
   */
  public Vector GetCompositeProcessList()
  {

	// The lists are replaced first because each Get*List appends to its field. Without this step a
	// second call would hold every composite twice, both in the result and in what the printers
	// write.
	CompositeProcessSequence = new Vector();
    CompositeProcessIfThenElse  = new Vector();
    CompositeProcessRepeatUntil = new Vector();
    CompositeProcessRepeatWhile = new Vector();
    CompositeProcessAnyOrder = new Vector();
    CompositeProcessChoice = new Vector();
    CompositeProcessSplit = new Vector();
    CompositeProcessSplitJoin = new Vector();
    
    Vector aux = new Vector();
    // Each Get*List scans all CompositeProcess instances and keeps only those whose composedOf has
    // its construct type, so a composite lands in at most one list. The order here only sets the
    // order of the returned vector; the printers read the per-construct fields. A Get*List that
    // meets a malformed composite returns null and adds nothing here; the others are still listed.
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
     * Writes one task per sequence with a single method whose subtasks are its performs in list
     * order, and wires each perform's inputs to earlier outputs through shared variables. Returns
     * null as soon as a perform input has no binding.
     */
    public String PrintSequenceList()
  {  
	String domain = "";
	for(int i=0;i < CompositeProcessSequence.size();i++)
    { 
      // The cast holds because only GetSequenceList appends here, and it adds SequenceProcess
      // objects only.
      SequenceProcess sequence = (SequenceProcess)CompositeProcessSequence.elementAt(i);
      
      // num numbers the variables made up for outputs that are not bound to the composite. It
      // restarts at 0 for each sequence and advances once per output, bound or not; tabla also
      // starts empty for each sequence.
      int num = 0;
      Vector tabla = new Vector();
      
      // The task and its one method share the sequence's name, and the method's precondition is
      // the composite's own precondition list.
      domain = domain + "(:task " + sequence.GetName()+"\n";
      domain = domain + PrintParameters(sequence);
      
      domain = domain + "(:method "+sequence.GetName()+"\n";
      domain = domain + PrintPrecondition(sequence.GetPrecondList());
      
      //Nueva ordenacion
      for(int j=0;j<sequence.GetOutputBindingSize();j++)
      {
        // This loop copies every type 3 output binding of the sequence into the table, keyed by
        // the producing perform. A binding with toParam "Out1" and source fromProcess "P1", theVar
        // "res" gives toParam "P1", fromProcess "res", theVar "Out1". The entry is a new Binding
        // with a new ValueSource, so the stored binding stays as it was read. Each entry reads:
        // perform id, that perform's output, composite variable to print. Bindings to data or a
        // function hold no ValueSource and are skipped.
        Binding enlace = sequence.GetBinding(j);
        if(enlace.GetTipo() != 3) continue;
        ValueSource valor = (ValueSource)enlace.GetValue();
        ValueSource source = new ValueSource();
        source.SetFromProcess(valor.GetTheVar());
        source.SetTheVar(enlace.GetToParam());
        Binding e1 = new Binding();
        e1.SetBinding(valor.GetFromProcess(),source,3);
        tabla.add(e1);
      }
      
      domain = domain + ":tasks( \n" ;
      //En una sequence se sabe lo qu cada proceso necesita como entrada y como saldia con el propio recorrido
      
      for(int j=0;j<sequence.GetProcessSize();j++)
      {
        Perform proc = sequence.GetProcess(j);
        domain = domain + "( ";
        // The subtask name comes from the perform's process identifier passed through
        // utils.GetName, while proceso, looked up by the same identifier, supplies the input and
        // output lists walked below.
        Process proceso = gestionProcesos.GetProcess(proc.GetProcess());
        domain = domain + utils.GetName(proc.GetProcess());
        // Inputs are written in the process's own input order, so the subtask's arguments follow
        // that process's parameter order.
        for(int k=0;k < proceso.GetInputSize();k ++)
        {
          //La entrada con el proceso actual o faltara o será único
           Binding enlace = GetBindingInput(proc.GetBindingList(),proceso.GetInput(k));    
           //tengo que mirar en que tipo viene
           if(enlace == null){ System.out.println("Proceso incompleto " + sequence.GetName()); return null; }
           // Only a type 3 binding names a source perform. Data and function bindings leave valor
           // null and nombre empty, which sends them to the raw-value branch below.
           int tipo = enlace.GetTipo();
           ValueSource valor = null;
           String nombre;
           switch(tipo)
           {
           case 3:
           {
             valor = (ValueSource)enlace.GetValue();
             nombre = utils.GetName(valor.GetFromProcess());
             break;
           }
           default:nombre="";
           }
           // An input whose source perform is named TheParentPerform reads one of the composite's
           // own variables, so it prints as ?<that variable>.
           if (nombre.compareTo("TheParentPerform")==0)
           {
        	   domain = domain + " ?" + utils.GetName(valor.GetTheVar());         	   
           }
           else if (nombre.compareTo("")==0)
           {
        	   domain = domain + " " + (String)enlace.GetValue();
           }
           else
           {
        	   // An input fed by another perform is looked up in tabla by that perform's full
        	   // identifier and the output it reads. Entries from the composite's output bindings
        	   // exist from the start, but arg_n entries exist only for performs already written.
        	   // An input reading a later perform's unbound output therefore matches nothing and
        	   // adds no word, and several matches add several words.
        	   for(int v=0;v<tabla.size();v++)
               {
                 Binding e1 = (Binding)tabla.elementAt(v);
                 ValueSource source = (ValueSource)e1.GetValue();
                 int i1 = e1.GetToParam().compareTo(valor.GetFromProcess());
                 int i2 = source.GetFromProcess().compareTo(valor.GetTheVar());
                 if(i1 ==0 && i2==0)
                 {
        	       domain = domain + " ?" + utils.GetName(source.GetTheVar());
                 }
               }
           }

        }
        // Each output either prints the composite output it is bound to or gets a fresh ?arg_n
        // recorded for later performs. Example: P1 has output o1 bound to composite output Out and
        // an unbound output o2. o1 prints Out's variable and uses up arg_0, and o2 prints ?arg_1
        // and adds the entry (P1, o2, arg_1). P2, reading P1's o2, then prints arg_1 through
        // utils.GetName.
        for(int k=0;k < proceso.GetOutputSize();k ++)
        {
          //Aqui puede haber mas de una salida, o llegara a un parametro de salida de otro proceso
          String nomvar = "?arg_" + num;
          num= num+1;
          boolean esta = false;
          String salida =  proceso.GetOutput(k); 
          for(int v=0;v<tabla.size();v++)
          {
            Binding e1 = (Binding)tabla.elementAt(v);
            ValueSource source = (ValueSource)e1.GetValue();
            int i1 = e1.GetToParam().compareTo(proc.GetIdentif());
            int i2 = source.GetFromProcess().compareTo(salida);
            if(i1 ==0 && i2==0)
            {
                // The loop has no break, so an output bound to two composite outputs prints both,
                // and esta stays true after the first match.
                esta = true;
                domain = domain + " ?" + utils.GetName(source.GetTheVar());
            }
          }
          if(!esta)
          {
        	// The new entry has the same shape as the entries built from output bindings, so the
        	// input lookup treats both kinds alike. It stores arg_(num-1) because num has already
        	// advanced; nomvar is that same number with a ? in front.
        	Binding e1 = new Binding();
            ValueSource source = new ValueSource();
            source.SetFromProcess(salida);
            source.SetTheVar("arg_" + (num-1));
            
            e1.SetBinding(proc.GetIdentif(),source,3);
            tabla.add(e1);
            domain = domain + " " + nomvar +" ";
          }
        }
        domain = domain + " )\n";
      } 
      
      
      // The composite's effects are written as inline steps after the last perform, inside the
      // same tasks list; gestion_ex turns each effect name into its expression text.
      for(int k=0;k<sequence.GetEffectSize();k++)
      {
      	String nomtexto = sequence.GetEffect(k);
        String texto = gestion_ex.GetExpression(nomtexto);
        domain = domain + "(:inline () ";
        
        domain = domain + " ( " +texto+" ) " ;
        domain = domain + " )\n";
      }
      
      
      
      // These three parentheses close the tasks list, the method and the task, in that order.
      domain = domain + " )\n";
      domain = domain + " )\n";
      domain = domain + " )\n";
   
    
    }
    return domain;
  }
  
  /**
   * Writes one task per if-then-else with two methods. partethen runs the then perform under the
   * composite preconditions plus the if condition, and parteelse runs the else perform. Each
   * branch's effects and output bindings come from its own Result, not from the composite.
   */
  public String PrintIfThenElseList()
  {
	  String domain = "";
	  for(int i=0;i < CompositeProcessIfThenElse.size();i++)
	   {   
	     IfThenElseProcess ifs = (IfThenElseProcess)CompositeProcessIfThenElse.elementAt(i);
	     
	     domain = domain + "(:task " + ifs.GetName()+"\n";
	     domain = domain + PrintParameters(ifs);

	     domain = domain + "(:method partethen"+"\n";
	     Vector precondiciones = new Vector();
	     precondiciones.addAll(ifs.GetPrecondList());
	     // The then method needs the composite's preconditions and the if condition together. They
	     // are gathered in a new Vector, so the process's own list stays as it was read.
	     precondiciones.add(ifs.GetIfCondition());
	     domain = domain + PrintPrecondition(precondiciones);
	     
	     domain = domain + ":tasks( ";
	     Perform partethen = ifs.GetParteThen();
	     // The subtask is named by proceso.GetName(), not by the perform's process identifier
	     // passed through utils.GetName as in sequences.
	     Process proceso = gestionProcesos.GetProcess(partethen.GetProcess());
	     domain = domain +"( "+proceso.GetName();
	     for(int k=0;k < proceso.GetInputSize();k++)
	      {
	        Binding enlace = GetBindingInput(partethen.GetBindingList(),proceso.GetInput(k));    
	        //tengo que mirar en que tipo viene    
	        if(enlace == null){ System.out.println("Proceso incompleto " + ifs.GetName()); return null; }
	        int tipo = enlace.GetTipo();
	        // Inside a branch only the composite's own variables or a literal value may feed the
	        // perform; a source in any other perform ends the whole print with null.
	        if(tipo == 3)
	        {
	          ValueSource valor = (ValueSource)enlace.GetValue();
	          String nomperform = utils.GetName(valor.GetFromProcess());
	          if(nomperform.compareTo("TheParentPerform") == 0)
	          {
	            domain = domain +" ?"+utils.GetName(valor.GetTheVar());
	          }
	          else
	          {
	            System.out.println("Error, enlazado a un Perform no valido en el Composite Actual");
	            return null;
	          }
	        }
	        else domain = domain +" "+(String)enlace.GetValue();
	      }
	     for(int k=0;k < proceso.GetOutputSize();k++)
	      {
	        // Then-part outputs are looked up in the then result's output bindings by the then
	        // perform and its output, and print the composite output they are bound to.
	        String enlace = GetBindingOutput(ifs.GetResultThen().GetOutputBindingList(),proceso.GetOutput(k),partethen.GetIdentif());
	        if(enlace != "")
	        {
	          domain = domain +" ?"+utils.GetName(enlace);
	        }
	        else
	        {
	          // An output with no binding in the then result is printed under its own name.
	          domain = domain + " ?" + utils.GetName(proceso.GetOutput(k));
	        }
	      }    
	     domain = domain + " )\n";
	     
	     //Añado la postcondicion
	     for(int k=0;k<ifs.GetResultThen().GetEffectSize();k++)
	      {
	      	String nomtexto = ifs.GetResultThen().GetEffect(k);
	        String texto = gestion_ex.GetExpression(nomtexto);
	        domain = domain + "(:inline () ";
	        
	        domain = domain + " ( " +texto+" ) " ;
	        domain = domain + " )\n";
	      }
	     // These close the then tasks list and the then method; the task stays open for parteelse.
	     domain = domain + " )\n";
	     domain = domain + " )\n";
	     
	     
	      //Segunda parte del if-then-else
	     domain = domain + "(:method parteelse"+"\n";
	     // The else method gets a fresh empty list, so its precondition clause is empty: it
	     // carries neither the composite's preconditions nor a negated if condition.
	     precondiciones = new Vector();
	     domain = domain + PrintPrecondition(precondiciones);
	     
	     domain = domain + ":tasks( ";
	     Perform parteelse = ifs.GetParteElse();
	     proceso = gestionProcesos.GetProcess(parteelse.GetProcess());
	     domain = domain +"( "+proceso.GetName();
	     for(int k=0;k < proceso.GetInputSize();k++)
	      {
	        Binding enlace = GetBindingInput(parteelse.GetBindingList(),proceso.GetInput(k));    
	        //tengo que mirar en que tipo viene    
	        if(enlace == null){ System.out.println("Proceso incompleto " + ifs.GetName()); return null; }
	        int tipo = enlace.GetTipo();
	        if(tipo == 3)
	        {
	          ValueSource valor = (ValueSource)enlace.GetValue();
	          String nomperform = utils.GetName(valor.GetFromProcess());
	          if(nomperform.compareTo("TheParentPerform") == 0)
	          {
	            domain = domain +" ?"+utils.GetName(valor.GetTheVar());
	          }
	          else
	          {
	            System.out.println("Error, enlazado a un Perform no valido en el Composite Actual");
	            return null;
	          }
	        }
	        else domain = domain +" "+(String)enlace.GetValue();
	      }
	     for(int k=0;k < proceso.GetOutputSize();k++)
	      {
	        // Else outputs are matched against the else result's bindings and the else perform's
	        // identifier, in the same way as the then part.
	        String enlace = GetBindingOutput(ifs.GetResultElse().GetOutputBindingList(),proceso.GetOutput(k),parteelse.GetIdentif());
	        if(enlace != "")
	        {
	          domain = domain +" ?"+utils.GetName(enlace);
	        }
	        else
	        {
	          domain = domain + " ?" + utils.GetName(proceso.GetOutput(k));
	        }
	      }    
	     domain = domain + " )\n";
	     
	     //añado la postcondicion
	     for(int k=0;k<ifs.GetResultElse().GetEffectSize();k++)
	      {
	      	String nomtexto = ifs.GetResultElse().GetEffect(k);
	        String texto = gestion_ex.GetExpression(nomtexto);
	        domain = domain + "(:inline () ";
	        
	        domain = domain + " ( " +texto+" ) " ;
	        domain = domain + " )\n";
	      }
	     domain = domain + " )\n";
	     domain = domain + " )\n";
	     
	     // This third parenthesis after the else method closes the task opened for this composite.
	     domain = domain + " )\n";
	   }
	  return domain;
  }
  
  /**
   * Writes each repeat-while as two tasks. The named task has one method that calls entrada<name>
   * with every composite input and output as variables. The entrada task has two methods:
   * recursiva, guarded by the while condition, runs the body and calls entrada again; casobase,
   * with an empty precondition, writes the composite's effects.
   */
  public String PrintRepeatWhileList()
  {
	  String domain = "";
	  for(int i=0;i < CompositeProcessRepeatWhile.size();i++)
	   {   
	     RepeatWhileProcess repeat = (RepeatWhileProcess)CompositeProcessRepeatWhile.elementAt(i);
	     domain=domain+"(:task " + repeat.GetName()+"\n";
	     domain = domain + PrintParameters(repeat);
	     
	     domain=domain+"(:method " + repeat.GetName()+"\n";
	     domain = domain + PrintPrecondition(repeat.GetPrecondList());
	     // Here the tasks list is the single call itself, so the parenthesis opened here is closed
	     // by the first of the three below.
	     domain = domain + ":tasks ( entrada"+repeat.GetName();
	     for(int j=0;j<repeat.GetInputSize();j++)
	     {
	      	String entrada = utils.GetName(repeat.GetInput(j));
	      	domain = domain + " " +  "?"+entrada;
	     }
	     for(int j=0;j<repeat.GetOutputSize();j++)
	     {
	      	String salida = utils.GetName(repeat.GetOutput(j));
	      	domain = domain + " " +  "?"+salida;
	     }
	     domain = domain + " )\n";
	     
	     domain = domain + " )\n";
	     domain = domain + " )\n";
	     
		   // asoc holds two entries from the start so that variable_origen can read both even when
		   // there are no locals; with locals it is replaced by the two parts taken from the
		   // condition text.
		   Vector asoc = new Vector();
		   String vacio = "";
		   asoc.add(vacio);asoc.add(vacio);
	     String textocond = "";
	     // With at least one local, the condition text must end in a variable named like the first
	     // local, and only GetLocal(0) is checked. Example: the text "menor ?n ?cont" gives asoc
	     // ["menor", "cont"], which passes only if utils.GetName of the first local is cont.
	     if(repeat.GetLocalSize()!=0)
	     {
	 	   textocond = gestion_ex.GetExpression(repeat.GetCondition()); 
	       if(textocond == null) 
	       {
	         System.out.println("Error, falta cuerpo de la condicion del Repeat-While ");
	         return null;
	       }
	       asoc = obtener_variable(textocond);
	       //ahora comprueba si es igual a la variable local
	 
	       if(((String)asoc.elementAt(1)).compareTo(utils.GetName(repeat.GetLocal(0)))!=0)
	       {
	         System.out.println("Debes declarar en este proceso una variable local con igual nombre " + 
	                            repeat.GetLocal(0) + " "+(String)asoc.elementAt(1));
	         return null;
	       }
	     }
	     // The entrada task takes the same parameters as the composite, in the same
	     // input-then-output order that both calls to it pass.
	     domain=domain+"(:task entrada"+repeat.GetName()+"\n";
	     domain = domain + PrintParameters(repeat);
	     
	     
	     domain=domain+"(:method recursiva"+"\n";
	     Vector precondicion=new Vector();
	     // recursiva is guarded by the while condition's name, which PrintPrecondition turns into
	     // text.
	     precondicion.add(repeat.GetCondition());
	     domain = domain + PrintPrecondition(precondicion);
	     domain=domain +" :tasks( ";
	     Perform proc = repeat.GetCuerpo();
	     domain= domain + " ( " +utils.GetName(proc.GetProcess());

	     Process proceso = gestionProcesos.GetProcess(proc.GetProcess());
	     for(int k=0;k < proceso.GetInputSize();k++)
	     {
	        Binding enlace = GetBindingInput(proc.GetBindingList(),proceso.GetInput(k));    
	        //tengo que mirar en que tipo viene    
	        if(enlace == null){ System.out.println("Proceso incompleto " + repeat.GetName()); return null; }
	        int tipo = enlace.GetTipo();
	        if(tipo == 3)
	        {
	           ValueSource valor = (ValueSource)enlace.GetValue();
	           String nomperform = utils.GetName(valor.GetFromProcess());
	           if(nomperform.compareTo("TheParentPerform") == 0)
	           {
	        	 // variable_origen swaps an input named like the condition's first word for the
	        	 // condition's last variable; any other name passes through unchanged.
	        	 String vari = variable_origen(asoc,utils.GetName(valor.GetTheVar()));
	        	 domain= domain + " ?"+vari ;
	           }
	           else
	           {
	              System.out.println("Error, enlazado a un Perform no valido en el Composite Actual");
	              return null;
	           }
	        }
	        else domain = domain +" "+(String)enlace.GetValue();
	     }
	     for(int k=0;k < proceso.GetOutputSize();k ++)
	     {
	        // A body output bound by the composite's result prints the composite output it feeds.
	        String enlace = GetBindingOutput(repeat.GetOutputBindingList(),proceso.GetOutput(k),proc.GetIdentif());
	        if(enlace!="")
	        {
	          //Como es recursivo, debo arreglar la salida con lo cual tambien deberia incluirse la nueva variable apartir de 
	          domain = domain + " ?"+utils.GetName(enlace);
	        }
	        else
	        {
	        	// An unbound body output prints its name with the perform identifier appended. The
	        	// if-then-else and repeat-until printers append no identifier.
	        	domain = domain + " ?" + utils.GetName(proceso.GetOutput(k))+proc.GetIdentif();
	        }
	     }
	     domain = domain + " )\n";

	     if(repeat.GetLocalSize()!=0)
	     {
	  	  // The negated condition is written after the body only when there are locals, since
	  	  // textocond is fetched only in that case.
	  	  domain=domain + "(:inline () (not ("+ textocond +"))"+")" +"\n";
	     }
	     // The recursive call repeats the composite's inputs and then its outputs, matching the
	     // parameters PrintParameters wrote for the entrada task.
	     domain = domain + "( entrada"+repeat.GetName();
	     for(int j=0;j<repeat.GetInputSize();j++)
	     {
	        String entrada = utils.GetName(repeat.GetInput(j));
	        domain = domain + " " +  "?"+entrada;
	     }
	     for(int j=0;j<repeat.GetOutputSize();j++)
	     {
	      	String salida = utils.GetName(repeat.GetOutput(j));
      		domain = domain + " " +  "?"+salida;
	     }
	     // These close the recursive call, the tasks list and recursiva; the entrada task stays
	     // open until casobase ends.
	     domain = domain + " )\n";
	     domain = domain + " )\n";
	     domain = domain + " )\n";
	     
	     // casobase has an empty precondition and only inline effects as subtasks; any effect
	     // without an expression makes the whole print return null.
	     domain= domain+"(:method casobase"+"\n";
	     domain= domain + ":precondition ()\n";
	     domain=domain + ":tasks (\n";
	     for(int j=0;j<repeat.GetEffectSize();j++)
	     {
	       String texto=repeat.GetEffect(j);
	       String cuerpotexto = gestion_ex.GetExpression(texto);
	       if(cuerpotexto == null)
	       {
	         System.out.println("Error en la extracción de postcondicones del proceso "+repeat.GetName());
	         return null;
	       }
	       domain = domain + "(:inline () (" +cuerpotexto+ ") )" +"\n";
	     }
	     domain = domain + " )\n";
	     domain = domain + " )\n";
	     domain = domain + " )\n";
	   }
	  return domain;
  }
  
  /**
   * Splits a condition text into its first word, up to the first space, and the text after the
   * last ?. The text must contain a space, because indexOf returns -1 and substring(0, -1) throws.
   * Without any ?, lastIndexOf gives -1 and the second entry is the whole text.
   */
  public Vector obtener_variable(String cadena)
  {
	 Vector Variables = new Vector();
     int pos = cadena.indexOf(" ");
     String variable2=cadena.substring(0, pos);
     pos= cadena.lastIndexOf("?");
     String variable = cadena.substring(pos+1);
  
     Variables.add(variable2);Variables.add(variable);
     return Variables;
  }
  
    /**
     * Returns the second entry when parametro equals the first, otherwise parametro unchanged;
     * variables must hold at least two Strings, as obtener_variable and the initial asoc do.
     */
    public String variable_origen(Vector variables,String parametro)
    {
      String var = (String) variables.elementAt(0);
      String var2 = (String) variables.elementAt(1);
      if(var.compareTo(parametro)==0)
        return var2;
      else return parametro;
    }
  
  /**
   * Uses the same two-task layout as repeat-while, but recursiva is guarded by the negated until
   * condition, locals are neither read nor checked, and body inputs from the composite print under
   * their own names.
   */
  public String PrintRepeatUntilList()
  {
	String domain = "";
	for(int i=0;i < CompositeProcessRepeatUntil.size();i++)
	   {   
	     RepeatUntilProcess repeat = (RepeatUntilProcess)CompositeProcessRepeatUntil.elementAt(i);
	     
	     domain=domain+"(:task " + repeat.GetName()+"\n";
	     domain = domain + PrintParameters(repeat);
	     
	     domain=domain+"(:method " + repeat.GetName()+"\n";
	     domain = domain + PrintPrecondition(repeat.GetPrecondList());
	     domain = domain + ":tasks ( entrada"+repeat.GetName();
	     for(int j=0;j<repeat.GetInputSize();j++)
	     {
	      	String entrada = utils.GetName(repeat.GetInput(j));
	      	domain = domain + " " +  "?"+entrada;
	     }
	     for(int j=0;j<repeat.GetOutputSize();j++)
	     {
	      	String salida = utils.GetName(repeat.GetOutput(j));
	      	domain = domain + " " +  "?"+salida;
	     }
	     domain = domain + " )\n";
	     
	     domain = domain + " )\n";
	     domain = domain + " )\n";
	     
	     domain = domain + "(:task entrada"+repeat.GetName()+"\n";
	     domain = domain + PrintParameters(repeat);
		      
	     domain=domain+"(:method recursiva"+"\n";
	     domain = domain + ":precondition (";
	     // The condition is resolved here instead of through PrintPrecondition so that it can be
	     // wrapped in not. Example: the text "listo ?x" gives ":precondition ( not (listo ?x))"; a
	     // missing expression returns null.
	     String negcuerpo = gestion_ex.GetExpression(repeat.GetCondition());
	     if(negcuerpo == null)
	     {
	       System.out.println("Error, falta cuerpo de la condicion del Repeat-Until ");
	       return null;
	     }
	     domain = domain + " not ("+ negcuerpo +")";
	     domain = domain  +")\n";
	     domain=domain +" :tasks( ";
	     Perform proc = repeat.GetCuerpo();
	     domain= domain + " ( " +utils.GetName(proc.GetProcess());
	         
	     Process proceso = gestionProcesos.GetProcess(proc.GetProcess());
	     for(int k=0;k < proceso.GetInputSize();k++)
	     {
	        Binding enlace = GetBindingInput(proc.GetBindingList(),proceso.GetInput(k));    
	        //tengo que mirar en que tipo viene    
	        if(enlace == null){ System.out.println("Proceso incompleto " + repeat.GetName()); return null; }
	        int tipo = enlace.GetTipo();
	        if(tipo == 3)
	        {
	          ValueSource valor = (ValueSource)enlace.GetValue();
	          String nomperform = utils.GetName(valor.GetFromProcess());
	          if(nomperform.compareTo("TheParentPerform") == 0)
	          {
	             String vari = utils.GetName(valor.GetTheVar());
	             domain= domain + " ?"+vari;
	          }
	          else
	          {
	             System.out.println("Error, enlazado a un Perform no valido en el Composite Actual");
	             return null;
	          }
	        }
	        else domain = domain +" "+(String)enlace.GetValue();
	    }
	    for(int k=0;k < proceso.GetOutputSize();k ++)
	    {
	       String enlace = GetBindingOutput(repeat.GetOutputBindingList(),proceso.GetOutput(k),proc.GetIdentif());
	       if(enlace!="")
	       {
	         //Como es recursivo, debo arreglar la salida con lo cual tambien deberia incluirse la nueva variable apartir de 
	         domain = domain + " ?"+utils.GetName(enlace);
	       }
	       else
	       {
	        	// Unlike repeat-while, an unbound body output prints its plain name with no
	        	// perform identifier.
	        	domain = domain + " ?" + utils.GetName(proceso.GetOutput(k));
	       }
	     }
	     domain = domain + ")\n";
	     domain = domain + "( entrada"+repeat.GetName();
	     for(int j=0;j<repeat.GetInputSize();j++)
	     {
	        String entrada = utils.GetName(repeat.GetInput(j));
	        domain = domain + " " +  "?"+entrada;
	     }
	     for(int j=0;j<repeat.GetOutputSize();j++)
	     {
	      	String salida = utils.GetName(repeat.GetOutput(j));
      		domain = domain + " " +  "?"+salida;
	     }
	     // These close the recursive call, the tasks list and recursiva; casobase below closes the
	     // entrada task.
	     domain = domain + ")\n";
	     domain = domain + ")\n";
	     domain = domain + ")\n";
	     
	     domain= domain+"(:method casobase"+"\n";
	     domain= domain + ":precondition ()\n";
	     domain=domain + ":tasks (\n";
	     for(int j=0;j<repeat.GetEffectSize();j++)
	     {
	       String texto=repeat.GetEffect(j);
	       String cuerpotexto = gestion_ex.GetExpression(texto);
	       if(cuerpotexto == null)
	       {
	         System.out.println("Error en la extracción de postcondicones del proceso "+repeat.GetName());
	         return null;
	       }
	       domain = domain + "(:inline () (" +cuerpotexto+ ") )" +"\n";
	     }
	     domain = domain + ")\n";
	     domain = domain + ")\n";
	     domain = domain + ")\n";
	   }
	  return domain;
  }
  
  /**
   * Writes one task per any-order composite with one method whose subtasks, enclosed in < >, are
   * its performs followed by the composite's inline effects. Inputs may come only from the
   * composite or from a literal.
   */
  public String PrintAnyOrderList()
  {
	  String domain = "";
	  
	  for(int i=0;i<CompositeProcessAnyOrder.size();i++)
	  {
	    AnyOrderProcess any = (AnyOrderProcess)CompositeProcessAnyOrder.elementAt(i);
	      
	    domain = domain + "(:task " + any.GetName()+"\n";
	   	domain = domain + PrintParameters(any);

	   	domain = domain + "(:method "+any.GetName()+"\n";
	    domain = domain + PrintPrecondition(any.GetPrecondList());
	   	// The < opened here is closed by the > written after the effects, so the effects sit in
	   	// the same subtask list as the performs.
	   	domain = domain + ":tasks <\n";
	   	for(int j=0;j<any.GetProcessSize();j++)
	   	{
	   	   Perform proc = any.GetProcess(j);
	   	   Process proceso = gestionProcesos.GetProcess(proc.GetProcess());
	   	   domain = domain + "( " + proceso.GetName();
	   	   
	   	   for(int k =0;k<proceso.GetInputSize();k++)
	   	   {
	   	     Binding enlace = GetBindingInput(proc.GetBindingList(),proceso.GetInput(k));    
	       	 //tengo que mirar en que tipo viene    
	         if(enlace == null){ System.out.println("Proceso incompleto " + any.GetName()); return null; }
	         int tipo = enlace.GetTipo();
	         if(tipo == 3)
	         {
	           ValueSource valor = (ValueSource)enlace.GetValue();
	           String nomperform = utils.GetName(valor.GetFromProcess());
	           if(nomperform.compareTo("TheParentPerform") == 0)
	           {
	              String vari = utils.GetName(valor.GetTheVar());
	              domain= domain + " ?"+vari;
	           }
	           else
	           {
	              System.out.println("Error, enlazado a un Perform no valido en el Composite Actual");
	              return null;
	           }
	         }
	         else domain=domain + " "+(String)enlace.GetValue();
	       }
	       for(int k=0;k<proceso.GetOutputSize();k ++)
	       {
	         String enlace = GetBindingOutput(any.GetOutputBindingList(),proceso.GetOutput(k),proc.GetIdentif());
	         if(enlace!="")
	         {
	            domain = domain + " ?"+utils.GetName(enlace);
	         }
	         else
	         {
	           // An unbound output prints its name with the perform identifier appended; for
	           // example, output res of perform P1 prints ? followed by utils.GetName of res and
	           // then P1.
	           domain = domain + " ?" + utils.GetName(proceso.GetOutput(k))+proc.GetIdentif();
	         }
	       }
	       domain = domain + ")\n";
	    }
	    //Ponemos los efectos del proceso
	    for(int j=0;j<any.GetEffectSize();j++)
	    {
	      String texto=any.GetEffect(j);
	      String cuerpotexto = gestion_ex.GetExpression(texto);
	      if(cuerpotexto == null)
	      {
	          System.out.println("Error en la extracción de postcondicones del proceso "+any.GetName());
	          return null;
	      }
	      domain = domain + "(:inline () (" +cuerpotexto+ ") )" +"\n";
	    }
	    // These close the < list, the method and the task.
	    domain = domain + " >\n";
	    domain = domain + ")\n";
	    domain = domain + ")\n";
	  }
	  return domain;
  }
  
  /**
   * Writes one task per choice with one method per alternative. Every method repeats the
   * composite's preconditions and effects and runs only its own perform, so the methods differ
   * only in that subtask.
   */
  public String PrintChoiceList()
  {
	  String domain = "";
	  for(int i=0;i<CompositeProcessChoice.size();i++)
	  {  
	    ChoiceProcess choice = (ChoiceProcess)CompositeProcessChoice.elementAt(i);
	      
	    domain = domain + "(:task " + choice.GetName() + "\n";
	    domain  = domain + PrintParameters(choice);
	    
	    for(int j=0;j<choice.GetProcessSize();j++)
	    {
	       // j both numbers the method and picks the perform, so metodo2 always runs the third
	       // perform in the list.
	       domain = domain + "(:method " + "metodo" + j+"\n";
	    	   domain = domain + PrintPrecondition(choice.GetPrecondList());
	       domain = domain + ":tasks (\n";
	       //Compruebo si se enlaza con algun Output para ver si va a ser un perform con asociacion o sin asociacion
	       Perform proc = choice.GetProcess(j);
	       Process proceso = gestionProcesos.GetProcess(proc.GetProcess());
	       domain = domain + "( " + proceso.GetName();
	       
	       for(int k =0;k<proceso.GetInputSize();k++)
	       {
	         Binding enlace = GetBindingInput(proc.GetBindingList(),proceso.GetInput(k));    
	       	 //tengo que mirar en que tipo viene    
	         if(enlace == null){ System.out.println("Proceso incompleto " + choice.GetName()); return null; }
	         int tipo = enlace.GetTipo();
	         if(tipo == 3)
	         {
	           ValueSource valor = (ValueSource)enlace.GetValue();
	           String nomperform = utils.GetName(valor.GetFromProcess());
	           if(nomperform.compareTo("TheParentPerform") == 0)
	           {
	              String vari = utils.GetName(valor.GetTheVar());
	              domain= domain + " ?"+vari;
	           }
	           else
	           {
	              System.out.println("Error, enlazado a un Perform no valido en el Composite Actual");
	              return null;
	           }
	         }
	         else domain=domain + " "+(String)enlace.GetValue();
	       }
	       for(int k=0;k<proceso.GetOutputSize();k ++)
	       {
	         String enlace = GetBindingOutput(choice.GetOutputBindingList(),proceso.GetOutput(k),proc.GetIdentif());
	         if(enlace!="")
	         {
	            domain = domain + " ?"+utils.GetName(enlace);
	         }
	         else
	         {
	           domain = domain + " ?" + utils.GetName(proceso.GetOutput(k))+proc.GetIdentif();
	         }
	       }
	       domain = domain + ")\n";
	       //Ponemos los efectos del proceso
	       for(int k=0;k<choice.GetEffectSize();k++)
	       {
	         String texto=choice.GetEffect(k);
	         String cuerpotexto = gestion_ex.GetExpression(texto);
	         if(cuerpotexto == null)
	         {
	           System.out.println("Error en la extracción de postcondicones del proceso "+choice.GetName());
	           return null;
	         }
	         domain = domain + "(:inline () (" +cuerpotexto+ ") )" +"\n";
	       }
	       // These close the tasks list and this alternative's method; the task is closed once,
	       // after all alternatives.
	       domain = domain + " )\n";
	       domain = domain + " )\n";
	    }
	    domain = domain + " )\n";
	    
	  }
	  return domain;
  }
  
  /**
   * Follows the PrintAnyOrderList layout, with the subtask list enclosed in [ ] instead of < > and
   * the effects inside it.
   */
  public String PrintSplitList()
  {
	String domain = "";
	  
	for(int i=0;i<CompositeProcessSplit.size();i++)
	{  
	  SplitProcess split = (SplitProcess)CompositeProcessSplit.elementAt(i);
	  
	  domain = domain + "(:task " + split.GetName() + "\n";
	  domain  = domain + PrintParameters(split);
	  
	  domain = domain + "(:method " + split.GetName() + "\n";
	  domain = domain + PrintPrecondition(split.GetPrecondList());
	  domain = domain + ":tasks [\n";
	  for(int j=0;j<split.GetProcessSize();j++)
	  { 
		 Perform proc = split.GetProcess(j);
		 Process proceso = gestionProcesos.GetProcess(proc.GetProcess());
		 domain = domain + "( " + proceso.GetName();
	     
	     for(int k =0;k<proceso.GetInputSize();k++)
	     {
	       Binding enlace = GetBindingInput(proc.GetBindingList(),proceso.GetInput(k));    
	       //tengo que mirar en que tipo viene    
	       if(enlace == null){ System.out.println("Proceso incompleto " + split.GetName()); return null; }
	       int tipo = enlace.GetTipo();
	       if(tipo == 3)
	       {
	         ValueSource valor = (ValueSource)enlace.GetValue();
	         String nomperform = utils.GetName(valor.GetFromProcess());
	         if(nomperform.compareTo("TheParentPerform") == 0)
	         {
	            String vari = utils.GetName(valor.GetTheVar());
	            domain= domain + " ?"+vari;
	         }
	         else
	         {
	            System.out.println("Error, enlazado a un Perform no valido en el Composite Actual");
	            return null;
	         }
	       }
	       else domain = domain + " "+(String)enlace.GetValue();
	     }
	     for(int k=0;k < proceso.GetOutputSize();k ++)
	     {
	        String enlace = GetBindingOutput(split.GetOutputBindingList(),proceso.GetOutput(k),proc.GetIdentif());
	        if(enlace!="")
	        {
	          domain = domain + " ?"+utils.GetName(enlace);
	        }
	        else
	        {
	          domain = domain + " ?" + utils.GetName(proceso.GetOutput(k))+proc.GetIdentif();
	        }
	     }
	     domain = domain + ")\n";
	  }
	    //Ponemos los efectos del proceso
	    for(int j=0;j<split.GetEffectSize();j++)
	    {
	      String texto=split.GetEffect(j);
	      String cuerpotexto = gestion_ex.GetExpression(texto);
	      if(cuerpotexto == null)
	      {         	
	         System.out.println("Error en la extracción de postcondicones del proceso "+split.GetName());
	         return null;
	      }
	      domain = domain + "(:inline () (" +cuerpotexto+ ") )" +"\n";
	    }
	    // These close the [ list, the method and the task.
	    domain = domain + " ]\n";
	    domain = domain + " )\n";
	    domain = domain + " )\n";
	    
	  }
	  return domain;
  }
  
  /**
   * First writes a task ficticia whose one method, unico, has no subtasks; this happens once per
   * call, whether or not any split-join exists. Each split-join method then lists its performs in
   * [ ], calls ( ficticia ) and writes the inline effects.
   */
  public String PrintSplitJoinList()
  {
	String domain = "";
	domain = domain + "(:task ficticia\n";
    domain = domain + ":parameters ()\n";
    domain = domain + "(:method unico\n";
    domain = domain + ":precondition ()\n";
    domain = domain + ":tasks () ) )\n";
 
	for(int i=0;i<CompositeProcessSplitJoin.size();i++)
	  {  
	    SplitJoinProcess splitjoin = (SplitJoinProcess)CompositeProcessSplitJoin.elementAt(i);
	    
	    domain = domain + "(:task " + splitjoin.GetName()+"\n";
	 	domain  = domain + PrintParameters(splitjoin);
	    
	    domain = domain + "(:method " + splitjoin.GetName() + "\n";
	    //Poner la precondicion
	    domain = domain + PrintPrecondition(splitjoin.GetPrecondList());
	    // The tasks list opens with "( [": the bracket holds only the performs, and the outer
	    // parenthesis also holds the ficticia call and the effects.
	    domain = domain + ":tasks ( [\n";
	    for(int j=0;j<splitjoin.GetProcessSize();j++)
	    {
	      Perform proc = splitjoin.GetProcess(j);
	      Process proceso = gestionProcesos.GetProcess(proc.GetProcess());
	      domain = domain + "( " + proceso.GetName();
	      for(int k =0;k<proceso.GetInputSize();k++)
	      {
	        Binding enlace = GetBindingInput(proc.GetBindingList(),proceso.GetInput(k));    
	        //tengo que mirar en que tipo viene    
	        if(enlace == null){ System.out.println("Proceso incompleto " + splitjoin.GetName()); return null; }
	        int tipo = enlace.GetTipo();
	        if(tipo == 3)
	        {
	          ValueSource valor = (ValueSource)enlace.GetValue();
	          String nomperform = utils.GetName(valor.GetFromProcess());
	          if(nomperform.compareTo("TheParentPerform") == 0)
	          {
	           String vari = utils.GetName(valor.GetTheVar());
	           domain= domain + " ?"+vari;
	          }
	          else
	          {
	            System.out.println("Error, enlazado a un Perform no valido en el Composite Actual");
	            return null;
	          }
	        }
	        else domain=domain + " "+(String)enlace.GetValue();
	      }
	      for(int k=0;k<proceso.GetOutputSize();k ++)
	      {
	        String enlace = GetBindingOutput(splitjoin.GetOutputBindingList(),proceso.GetOutput(k),proc.GetIdentif());
	        if(enlace!="")
	        {
	            domain = domain + " ?"+utils.GetName(enlace);
	        }
	        else
	        {
	           domain = domain + " ?" + utils.GetName(proceso.GetOutput(k))+proc.GetIdentif();
	        }
	      }
	      domain = domain + ")\n";
	    }
	    domain = domain + " ]\n";
	    // The ficticia call comes after the bracketed performs and before the effects.
	    domain = domain + "( ficticia )\n";
	    //Ponemos los efectos del proceso
	    for(int j=0;j<splitjoin.GetEffectSize();j++)
	    {
	       String texto=splitjoin.GetEffect(j);
	       String cuerpotexto = gestion_ex.GetExpression(texto);
	       if(cuerpotexto == null)
	       {
	       System.out.println("Error en la extracción de postcondicones del proceso "+splitjoin.GetName());
	       return null;
	       }
	       domain = domain + "(:inline () (" +cuerpotexto+ ") )" +"\n";
	     }
	    // These close the outer tasks parenthesis, the method and the task.
	    domain = domain + " )\n";
	    domain = domain + " )\n";
	    domain = domain + " )\n";
	  }
	  return domain;
  }
  
    
  
  /**
   * Joins the eight printers in a fixed order and ends with one closing parenthesis that has no
   * matching opening one in this class. It only reads the construct lists, so
   * GetCompositeProcessList must have filled them first.
   */
  public String PrintCompositeProcessList()
  {
	String domain = "";
    
	domain = domain + PrintSequenceList();
	domain = domain + PrintIfThenElseList();
	domain = domain + PrintRepeatWhileList();
	domain = domain + PrintRepeatUntilList();
    domain = domain + PrintAnyOrderList();
	domain = domain + PrintChoiceList();
	domain = domain + PrintSplitList();
	domain = domain + PrintSplitJoinList();
	
        
    domain = domain + ")";
    return domain;  
  }
  
  /**
   * Returns the first binding whose toParam equals input exactly, comparing full names. It returns
   * null when the list is empty or nothing matches, which every printer reports as an incomplete
   * process; later duplicates are never seen.
   */
  public Binding GetBindingInput(Vector vectorBinding, String input)
  {
    //Busca la parte del enlace que tiene un tipo de valor
    for(int i=0;i < vectorBinding.size();i++)
    {
      Binding enlace = (Binding)vectorBinding.elementAt(i);
      if(enlace.GetToParam().compareTo(input) == 0)
      {
        return enlace;
      } 
    }
    return null;
  }
  
  /**
   * Finds which composite output a perform's output feeds. Example: a binding with toParam Out and
   * a source with fromProcess P1 and theVar res, looked up as GetBindingOutput(list, "res", "P1"),
   * returns "Out". The first match wins.
   */
  public String GetBindingOutput(Vector vectorBinding, String output, String namePerform)
  {
    for(int i=0; i<vectorBinding.size();i++)
    {
      Binding enlace = (Binding)vectorBinding.elementAt(i);
      // Only type 3 bindings hold a ValueSource; bindings to data or a function are skipped. A
      // match needs both the variable and the producing perform to agree.
      if(enlace.GetTipo() == 3 && (((ValueSource)enlace.GetValue())).GetTheVar().compareTo(output) == 0 && (((ValueSource)enlace.GetValue())).GetFromProcess().compareTo(namePerform)==0)
      {
          return enlace.GetToParam();
      }
    }
    // Callers test the result against the literal "" with !=, so any change to this return value
    // must be matched in those tests.
    return "";
  }
  
    /**
     * Appends a SequenceProcess for every composite whose composedOf value is of type
     * process:Sequence, holding its performs in list order and its own inputs, outputs,
     * preconditions, effects and output bindings. Returns the field itself, or null at the first
     * perform that cannot be read.
     */
    public Vector GetSequenceList()
  {
  /*Extrae la lista de Sequence*/
      
    Slot composedOf = base.getSlot("process:composedOf");
    Slot components = base.getSlot("process:components");
    Slot first = base.getSlot("list:first");
    Slot rest = base.getSlot("list:rest");  
    
    Cls clase = base.getCls("process:CompositeProcess");
    Collection instancias = base.getInstances(clase);
    Iterator i = instancias.iterator();
    while(i.hasNext())
    {
      Instance instancia = (Instance)i.next();
      // Only the direct composedOf value is read, and the type test compares the direct type's
      // name, so an instance of a subclass of process:Sequence is not taken.
      Instance compuesto = (Instance)instancia.getDirectOwnSlotValue(composedOf);
      if(compuesto != null)
      {
        if(compuesto.getDirectType().getName().compareTo("process:Sequence") == 0)
        {
          Instance controlconstruct = (Instance)compuesto.getDirectOwnSlotValue(components);
          Instance controlfirst = null;
          Instance controlrest = null;
          Vector Performs = new Vector();
          // Walks a linked list: first holds the element, rest the next cell, and the cell named
          // list:nil ends it. The do-while takes an element before testing, so the list needs at
          // least one. Example: for A then B, the first pass adds A and moves on, and the second
          // adds B, sees list:nil and stops.
          do
          {
            controlfirst = (Instance)controlconstruct.getDirectOwnSlotValue(first);
            controlrest = (Instance) controlconstruct.getDirectOwnSlotValue(rest);
            controlconstruct = controlrest;
            Perform actual = GetPerform(controlfirst.getName());
            if(actual == null)
            {
              System.out.println("Error en la extraccion de Perform " + controlfirst.getName());
              return null;
            }
            Performs.add(actual);
          }while(controlrest.getName().compareTo("list:nil") != 0);
          // InOut supplies the identifier, which is the composite instance's name, along with its
          // process:name value and its inputs and outputs.
          Process InOut = GetProcess(instancia.getName());
          Vector Precond = GetPrecondList(instancia.getName());
          Vector Effect = GetEffectList(instancia.getName());
          Vector outputbinding = GetOutputBindingList(instancia.getName());
                    
          SequenceProcess Sequence = new SequenceProcess();
          Sequence.SetEffect(Effect);
          Sequence.SetOutputBinding(outputbinding);
          Sequence.SetPrecond(Precond);
          Sequence.SetProcessList(Performs);
          Sequence.SetProcess(InOut.GetIdentif(),InOut.GetName(),InOut.GetInput(),InOut.GetOutput());
          CompositeProcessSequence.add(Sequence);
        }
      }
    }
    return CompositeProcessSequence;
  }
  
   /**
    * Appends an IfThenElseProcess per If-Then-Else composite. ifCondition, then and else must all
    * have values and both performs must be readable, or it returns null. The composite's results,
    * not its effect list, supply what each branch prints.
    */
   public Vector GetIfThenElseList()
  {
  /*Extrae la lista de IfThen*/
      
    Slot hasResult = base.getSlot("process:hasResult");
    Slot composedOf = base.getSlot("process:composedOf");
    Slot pelse = base.getSlot("process:else");
    Slot pthen = base.getSlot("process:then");
    Slot ifCondition = base.getSlot("process:ifCondition");
      
    
    Cls clase = base.getCls("process:CompositeProcess");
    Collection instancias = base.getInstances(clase);
    Iterator i = instancias.iterator();
    while(i.hasNext())
    {
      Instance instancia = (Instance)i.next();
      Instance compuesto = (Instance)instancia.getDirectOwnSlotValue(composedOf);
      if(compuesto != null)
      {
        if(compuesto.getDirectType().getName().compareTo("process:If-Then-Else") == 0)
        {
        
           //Cojo el nombre de la condicion
          Instance condicion = (Instance)compuesto.getDirectOwnSlotValue(ifCondition);
          if(condicion == null){System.out.println("Proceso if-then-else sin ifCondition " + instancia.getName()); return null;}
          
          //Con el Else
          Instance instelse = (Instance)compuesto.getDirectOwnSlotValue(pelse);
          if(instelse == null){System.out.println("Proceso if-then-else sin parte Else " + instancia.getName()); return null;}
          
          //Con el Then
          Instance instthen = (Instance)compuesto.getDirectOwnSlotValue(pthen);
          if(instthen == null){System.out.println("Proceso if-then-else sin parte Then " + instancia.getName()); return null;}
          Perform performthen = GetPerform(instthen.getName());
          if(performthen == null) return null;
          Perform performelse = GetPerform(instelse.getName());
          if(performelse == null) return null;
          
          Process InOut = GetProcess(instancia.getName());
          Vector Precond = GetPrecondList(instancia.getName());
          IfThenElseProcess nuevo = new IfThenElseProcess();
          Collection results = instancia.getDirectOwnSlotValues(hasResult);
          Result result1 = new Result();
          Result result2 = new Result();
          // With exactly two results, the one whose inCondition names the same instance as
          // ifCondition becomes the then result; if both match or neither does, it returns null.
          // Example: ifCondition C1 with R1 (inCondition C2) and R2 (inCondition C1) gives
          // igualresult1 != 0 and igualresult2 == 0, so R2 is then and R1 is else.
          if(results.size()==2)
          {
                    
            Iterator k = results.iterator();
            Instance instresult = (Instance)k.next();
            result1 = GetResult(instresult.getName());
            instresult = (Instance) k.next();
            result2 = GetResult(instresult.getName());
          	
            int igualresult1 = condicion.getName().compareTo(result1.GetInCondition());
            int igualresult2 = condicion.getName().compareTo(result2.GetInCondition());
          	
            if(igualresult1 == 0 && igualresult2 == 0)
            {
              System.out.println("Solo un Result debe tener igual condicion que el if" +instancia.getName());
              return null;
            }
            if(igualresult1 != 0 && igualresult2 != 0)
  		    {
              System.out.println("Un Result debe tener igual condicion que el if" +instancia.getName());
              return null;
            }	
          	if(igualresult1 == 0 && igualresult2 != 0)
  		    {
          	  nuevo.SetIfThenElse(Precond,condicion.getName(),performthen,performelse,result1,result2);
          	}
          	if(igualresult1 != 0 && igualresult2 == 0)
  		    {
          	  nuevo.SetIfThenElse(Precond,condicion.getName(),performthen,performelse,result2,result1);
  		    }
          }
          else
          {
        	// With any other number of results, both branches get the fresh Result objects created
        	// above, with nothing read into them.
        	nuevo.SetIfThenElse(Precond,condicion.getName(),performthen,performelse,result1,result2);
  		  }
          nuevo.SetProcess(InOut.GetIdentif(),InOut.GetName(),InOut.GetInput(),InOut.GetOutput());
          CompositeProcessIfThenElse.add(nuevo);
        }
      }
    }
    return CompositeProcessIfThenElse;
  }
  
  
   
  /**
   * Appends a RepeatUntilProcess per Repeat-Until composite, with the untilProcess perform as body
   * and the untilCondition instance name as condition; a missing body or condition returns null.
   */
  public Vector GetRepeatUntilList()
  {
    Slot composedOf = base.getSlot("process:composedOf");
    Slot untilCondition = base.getSlot("process:untilCondition");
    Slot untilProcess = base.getSlot("process:untilProcess");
      
    Cls clase = base.getCls("process:CompositeProcess");
    Collection instancias = base.getInstances(clase);
    Iterator i = instancias.iterator();
    while(i.hasNext())
    {
      Instance instancia = (Instance)i.next();
      Instance compuesto = (Instance)instancia.getDirectOwnSlotValue(composedOf);
      if(compuesto != null)
      {
        if(compuesto.getDirectType().getName().compareTo("process:Repeat-Until") == 0)
        {
          // The composite-level values are read before the body and condition are checked, so a
          // composite rejected below has still been read.
          Process InOut = GetProcess(instancia.getName());
          Vector Precond = GetPrecondList(instancia.getName());
          Vector Effect = GetEffectList(instancia.getName());
          Vector outputbinding = GetOutputBindingList(instancia.getName());
          
          Instance proc = (Instance)compuesto.getDirectOwnSlotValue(untilProcess);
          if(proc == null){System.out.println("El proceso compuesto debe tener un cuerpo " + instancia.getName());return null;}
          Perform proceso = GetPerform(proc.getName()); 
          if(proceso == null) return null;
          
          Instance cond = (Instance)compuesto.getDirectOwnSlotValue(untilCondition);
          if(cond == null){System.out.println("El proceso compuesto debe tener una condicion " + instancia.getName());return null;}
          RepeatUntilProcess nuevo = new RepeatUntilProcess();
          nuevo.SetProcess(InOut.GetIdentif(),InOut.GetName(),InOut.GetInput(),InOut.GetOutput());
          nuevo.SetRepeatUntil(Precond,cond.getName(),proceso,Effect, outputbinding);
          CompositeProcessRepeatUntil.add(nuevo);   
        }
      }
    }
    return CompositeProcessRepeatUntil;
  }
  
  /**
   * Appends a RepeatWhileProcess per Repeat-While composite, with whileProcess as body,
   * whileCondition as condition and the names of its hasLocal instances as locals.
   */
  public Vector GetRepeatWhileList()
  {
    Slot composedOf = base.getSlot("process:composedOf");
    Slot whileCondition = base.getSlot("process:whileCondition");
    Slot whileProcess = base.getSlot("process:whileProcess");
    Slot hasLocal = base.getSlot("process:hasLocal");
      
    Cls clase = base.getCls("process:CompositeProcess");
    Collection instancias = base.getInstances(clase);
    Iterator i = instancias.iterator();
    while(i.hasNext())
    {
      Instance instancia = (Instance)i.next();
      Instance compuesto = (Instance)instancia.getDirectOwnSlotValue(composedOf);
      if(compuesto != null)
      {
        if(compuesto.getDirectType().getName().compareTo("process:Repeat-While") == 0)
        {
          Process InOut = GetProcess(instancia.getName());
          Vector Precond = GetPrecondList(instancia.getName());
          Vector Effect = GetEffectList(instancia.getName());
          Vector outputbinding = GetOutputBindingList(instancia.getName());
          
          Instance proc = (Instance)compuesto.getDirectOwnSlotValue(whileProcess);
          if(proc == null){System.out.println("El proceso compuesto debe tener un cuerpo " + instancia.getName());return null;}
          Perform proceso = GetPerform(proc.getName()); 
          if(proceso == null) return null;
          
          Instance cond = (Instance)compuesto.getDirectOwnSlotValue(whileCondition);
          if(cond == null){System.out.println("El proceso compuesto debe tener una condicion " + instancia.getName());return null;}
          Vector locals = new Vector();
          
          // Locals keep the slot's value order, and PrintRepeatWhileList checks only the first.
          Iterator k = instancia.getDirectOwnSlotValues(hasLocal).iterator();
          while(k.hasNext())
          {
            Instance local = (Instance)k.next();
            locals.add(local.getName());
          }
          RepeatWhileProcess nuevo = new RepeatWhileProcess();
          nuevo.SetProcess(InOut.GetIdentif(),InOut.GetName(),InOut.GetInput(),InOut.GetOutput());
          // Body, condition, preconditions, effects and bindings go in through SetRepeatUntil, the
          // same setter the until reader uses; SetRepeatWhile then adds the locals.
          nuevo.SetRepeatUntil(Precond,cond.getName(),proceso,Effect, outputbinding);
          nuevo.SetRepeatWhile(locals);
            
          CompositeProcessRepeatWhile.add(nuevo);
        }
      }
    }
    return CompositeProcessRepeatWhile;
  }
  
  /**
   * Reads process:Any-Order composites in the same way as GetSequenceList; the list order is kept
   * and is the order in which the printer writes the performs.
   */
  public Vector GetAnyOrderList()
  {
    Slot composedOf = base.getSlot("process:composedOf");
    Slot components = base.getSlot("process:components");
    Slot first = base.getSlot("list:first");
    Slot rest = base.getSlot("list:rest");  
      
    Cls clase = base.getCls("process:CompositeProcess");
    Collection instancias = base.getInstances(clase);
    Iterator i = instancias.iterator();
    while(i.hasNext())
    {
      Instance instancia = (Instance)i.next();
      Instance compuesto = (Instance)instancia.getDirectOwnSlotValue(composedOf);
      if(compuesto != null)
      {
        if(compuesto.getDirectType().getName().compareTo("process:Any-Order") == 0)
        {
          Instance controlconstruct = (Instance)compuesto.getDirectOwnSlotValue(components);
          Instance controlfirst = null;
          Instance controlrest = null;
          Vector Performs = new Vector();
          do
          {
            controlfirst = (Instance)controlconstruct.getDirectOwnSlotValue(first);
            controlrest = (Instance) controlconstruct.getDirectOwnSlotValue(rest);
            controlconstruct = controlrest;
            Perform actual = GetPerform(controlfirst.getName());
            if(actual ==null)
            {
              System.out.println("Error en la extraccion de Perform " + controlfirst.getName()) ;
              return null;
            }
            Performs.add(actual);
          }while(controlrest.getName().compareTo("list:nil") != 0);
          Process InOut = GetProcess(instancia.getName());
          Vector Precond = GetPrecondList(instancia.getName());
          Vector Effect = GetEffectList(instancia.getName());
          Vector outputbinding = GetOutputBindingList(instancia.getName());
                    
          AnyOrderProcess any = new AnyOrderProcess();
          any.SetEffect(Effect);
          any.SetOutputBinding(outputbinding);
          any.SetPrecond(Precond);
          any.SetProcessList(Performs);
          any.SetProcess(InOut.GetIdentif(),InOut.GetName(),InOut.GetInput(),InOut.GetOutput());
          CompositeProcessAnyOrder.add(any);
        }
      }
    }
    return CompositeProcessAnyOrder;
  }
  
  /**
   * Reads process:Choice composites in the same way; the list order decides the metodo number each
   * alternative gets.
   */
  public Vector GetChoiceList()
  {
    Slot composedOf = base.getSlot("process:composedOf");
    Slot components = base.getSlot("process:components");
    Slot first = base.getSlot("list:first");
    Slot rest = base.getSlot("list:rest");  
      
    Cls clase = base.getCls("process:CompositeProcess");
    Collection instancias = base.getInstances(clase);
    Iterator i = instancias.iterator();
    while(i.hasNext())
    {
      Instance instancia = (Instance)i.next();
      Instance compuesto = (Instance)instancia.getDirectOwnSlotValue(composedOf);
      if(compuesto != null)
      {
        if(compuesto.getDirectType().getName().compareTo("process:Choice") == 0)
        {
          Instance controlconstruct = (Instance)compuesto.getDirectOwnSlotValue(components);
          Instance controlfirst = null;
          Instance controlrest = null;
          Vector Performs = new Vector();
          do
          {
            controlfirst = (Instance)controlconstruct.getDirectOwnSlotValue(first);
            controlrest = (Instance) controlconstruct.getDirectOwnSlotValue(rest);
            controlconstruct = controlrest;
            Perform actual = GetPerform(controlfirst.getName());
            if(actual ==null) 
            {
              System.out.println("Error en la extraccion de Perform " + controlfirst.getName()) ;
              return null;
            }
            Performs.add(actual);
          }while(controlrest.getName().compareTo("list:nil") != 0);
          Process InOut = GetProcess(instancia.getName());
          Vector Precond = GetPrecondList(instancia.getName());
          Vector Effect = GetEffectList(instancia.getName());
          Vector outputbinding = GetOutputBindingList(instancia.getName());
                    
          ChoiceProcess choice = new ChoiceProcess();
          choice.SetEffect(Effect);
          choice.SetOutputBinding(outputbinding);
          choice.SetPrecond(Precond);
          choice.SetProcessList(Performs);
          choice.SetProcess(InOut.GetIdentif(),InOut.GetName(),InOut.GetInput(),InOut.GetOutput());
          CompositeProcessChoice.add(choice);
        }
      }
    }
    return CompositeProcessChoice;
  }
  
    /**
     * Reads process:Split composites in the same way as the other list-based constructs.
     */
    public Vector GetSplitList()
  {
    Slot composedOf = base.getSlot("process:composedOf");
    Slot components = base.getSlot("process:components");
    Slot first = base.getSlot("list:first");
    Slot rest = base.getSlot("list:rest");  
      
    Cls clase = base.getCls("process:CompositeProcess");
    Collection instancias = base.getInstances(clase);
    Iterator i = instancias.iterator();
    while(i.hasNext())
    {
      Instance instancia = (Instance)i.next();
      Instance compuesto = (Instance)instancia.getDirectOwnSlotValue(composedOf);
      if(compuesto != null)
      {
        if(compuesto.getDirectType().getName().compareTo("process:Split") == 0)
        {
          Instance controlconstruct = (Instance)compuesto.getDirectOwnSlotValue(components);
          Instance controlfirst = null;
          Instance controlrest = null;
          Vector Performs = new Vector();
          do
          {
            controlfirst = (Instance)controlconstruct.getDirectOwnSlotValue(first);
            controlrest = (Instance) controlconstruct.getDirectOwnSlotValue(rest);
            controlconstruct = controlrest;
            Perform actual = GetPerform(controlfirst.getName());
            if(actual ==null) 
            {
              System.out.println("Error en la extraccion de Perform " + controlfirst.getName()) ;
              return null;
            }
            Performs.add(actual);
          }while(controlrest.getName().compareTo("list:nil") != 0);
          Process InOut = GetProcess(instancia.getName());
          Vector Precond = GetPrecondList(instancia.getName());
          Vector Effect = GetEffectList(instancia.getName());
          Vector outputbinding = GetOutputBindingList(instancia.getName());
                    
          SplitProcess split = new SplitProcess();
          split.SetEffect(Effect);
          split.SetOutputBinding(outputbinding);
          split.SetPrecond(Precond);
          split.SetProcessList(Performs);
          split.SetProcess(InOut.GetIdentif(),InOut.GetName(),InOut.GetInput(),InOut.GetOutput());
          CompositeProcessSplit.add(split);
        }
      }
    }
    return CompositeProcessSplit;
  }
    
    /**
     * Reads process:Split-Join composites in the same way as the other list-based constructs.
     */
    public Vector GetSplitJoinList()
    {
      Slot composedOf = base.getSlot("process:composedOf");
      Slot components = base.getSlot("process:components");
      Slot first = base.getSlot("list:first");
      Slot rest = base.getSlot("list:rest");  
      
      Cls clase = base.getCls("process:CompositeProcess");
      Collection instancias = base.getInstances(clase);
      Iterator i = instancias.iterator();
      while(i.hasNext())
      {
        Instance instancia = (Instance)i.next();
        Instance compuesto = (Instance)instancia.getDirectOwnSlotValue(composedOf);
        if(compuesto != null)
        {
          if(compuesto.getDirectType().getName().compareTo("process:Split-Join") == 0)
          {
            Instance controlconstruct = (Instance)compuesto.getDirectOwnSlotValue(components);
            Instance controlfirst = null;
            Instance controlrest = null;
            Vector Performs = new Vector();
            do
            {
              controlfirst = (Instance)controlconstruct.getDirectOwnSlotValue(first);
              controlrest = (Instance) controlconstruct.getDirectOwnSlotValue(rest);
              controlconstruct = controlrest;
              Perform actual = GetPerform(controlfirst.getName());
              if(actual ==null) 
              {
                System.out.println("Error en la extraccion de Perform " + controlfirst.getName()) ;
                return null;
              }
              Performs.add(actual);
            }while(controlrest.getName().compareTo("list:nil") != 0);
            Process InOut = GetProcess(instancia.getName());
            Vector Precond = GetPrecondList(instancia.getName());
            Vector Effect = GetEffectList(instancia.getName());
            Vector outputbinding = GetOutputBindingList(instancia.getName());
      
            SplitJoinProcess splitjoin = new SplitJoinProcess();
            splitjoin.SetEffect(Effect);
            splitjoin.SetOutputBinding(outputbinding);
            splitjoin.SetPrecond(Precond);
            splitjoin.SetProcessList(Performs);
            splitjoin.SetProcess(InOut.GetIdentif(),InOut.GetName(),InOut.GetInput(),InOut.GetOutput());
            CompositeProcessSplitJoin.add(splitjoin);
          }
        }
      }
      return CompositeProcessSplitJoin;
    }
    
      /**
       * Builds a Perform from a perform instance: its process identifier and one input Binding per
       * hasDataFrom value. Returns null when the instance is missing, a value source lacks theVar
       * or fromProcess, a binding has no value, or the process is missing.
       */
      public Perform GetPerform(String nombre)
  {
  /*Extrae un Perform con su lista de Bindings*/
  
    Slot hasDataFrom = base.getSlot("process:hasDataFrom");
    Slot valueSource = base.getSlot("process:valueSource");
    Slot toParam = base.getSlot("process:toParam");
    Slot fromProcess = base.getSlot("process:fromProcess");
    Slot theVar = base.getSlot("process:theVar");
    Slot valueData = base.getSlot("process:valueData");
    Slot valueFunction = base.getSlot("process:valueFunction");
    Slot process = base.getSlot("process:process");
    
    Perform nuevo = new Perform();
    Instance perform = base.getInstance(nombre);
    if(perform == null) 
    { 
      System.out.println("El Perform " + nombre + " no existe en el fichero actual");
      return null;
    }
    
    Instance proceso = (Instance)perform.getDirectOwnSlotValue(process);
    if(proceso == null)System.out.println("FromProcess no completado en "+ nombre);
    
    Collection instancias = perform.getDirectOwnSlotValues(hasDataFrom);
    Iterator i = instancias.iterator();
    Vector inputbindings = new Vector();
    while(i.hasNext())
    {
      Instance datafrom = (Instance)i.next();
      Instance destino = (Instance)datafrom.getDirectOwnSlotValue(toParam);
      Instance source = (Instance)datafrom.getDirectOwnSlotValue(valueSource);
      Binding enlace = new Binding();
      int tipo = 0;
      ValueSource elemento = new ValueSource();
      // The binding type is set by the last check that finds a value: a source sets 3, then
      // valueData overrides it with 1 and valueFunction with 2. Example: a binding with both a
      // source and a data string becomes type 1 and keeps only the string.
      if(source !=null)
      {
        tipo = 3;
        //extraer info del source
        Instance origen = (Instance)source.getDirectOwnSlotValue(theVar);
        Instance perform_origen = (Instance)source.getDirectOwnSlotValue(fromProcess);
        // A source must name both the variable and the perform it comes from, because the printers
        // read both, for example to detect TheParentPerform.
        if(origen == null || perform_origen == null){System.out.println("Faltan datos en Value Source " + source.getName()); return null;}
        
        elemento.SetFromProcess(perform_origen.getName());
        elemento.SetTheVar(origen.getName());
      }
    
      String data = (String)datafrom.getDirectOwnSlotValue(valueData);
      if(data != null){tipo = 1;}
      String function = (String)datafrom.getDirectOwnSlotValue(valueFunction);
      if(function != null){tipo = 2;}
      
      switch(tipo)
      {
        // Type 0 means no source, data or function was found, and the whole perform is rejected.
        case 0:
        {
          System.out.println("Error, debe existir un valor para el parametro");
          return null;
        }
        case 1:
        {
          enlace.SetBinding(destino.getName(),data,tipo);
          break;
        }
        case 2:
        {
          enlace.SetBinding(destino.getName(),function,tipo);
          break;
        }
        case 3:
        {
          enlace.SetBinding(destino.getName(),elemento,tipo);
          break;
          }
      }
      inputbindings.add(enlace);
    }
    // If the perform has no process, proceso.getName() throws before SetPerfrom runs, and the
    // caller gets null.
    try
    {
      nuevo.SetPerfrom(nombre,proceso.getName(),inputbindings);
    }catch(Exception e){System.out.println("Error en el perform "+nombre); return null;};
    return nuevo;
  }
  
    /**
     * Returns a Process whose identifier is the instance name and whose name is the process:name
     * string, with input and output instance names in slot order. Returns null when the instance
     * or its name is missing.
     */
    public Process GetProcess(String nombre)
  {
    /* Extrae un Process */
    Slot name = base.getSlot("process:name");
    Slot hasInput = base.getSlot("process:hasInput");
    Slot hasOutput = base.getSlot("process:hasOutput");
    Instance proceso = base.getInstance(nombre);
    
    if(proceso == null) 
    { 
      System.out.println("El Proceso " + nombre + " no existe en el fichero actual");
      return null;
    }
    
    Process nuevo = new Process();
    Vector Input = new Vector();
    Vector Output = new Vector();
    
    Iterator j = proceso.getOwnSlotValues(hasInput).iterator();
    while(j.hasNext())
    {
      Instance input = (Instance)j.next();
      Input.add(input.getName());
    }
    j = proceso.getOwnSlotValues(hasOutput).iterator();
    while(j.hasNext())
    {
      Instance output = (Instance)j.next();
      Output.add(output.getName());
    }
    String nom = (String)proceso.getOwnSlotValue(name);
    if(nom ==null)
    {
      System.out.println("No existe un campo name del proceso  "+nombre);
      return null;
    }
    nuevo.SetProcess(nombre,nom,Input,Output);
    return nuevo;
  }
  
    /**
     * Collects the names of the precondition instances, not their text; PrintPrecondition resolves
     * the names through gestion_ex. Gives an empty Vector when there are none and null when the
     * instance is missing.
     */
    public Vector GetPrecondList(String nombre)
  {
  /*Extrae la lista de precondiciones*/
  
    Slot hasPrecondition = base.getSlot("process:hasPrecondition");
    
    /*Parte del proceso*/
    Instance proceso = base.getInstance(nombre);
    if(proceso == null) 
    { 
     System.out.println("El Proceso " + nombre + " no existe en el fichero actual");
     return null;
    }
    
    Vector precond = new Vector();
    Iterator j = proceso.getOwnSlotValues(hasPrecondition).iterator();
    while(j.hasNext())
    {
      Instance precondicion = (Instance)j.next();
      precond.add(precondicion.getName());
    }
    return precond;
  }
  
    /**
     * Gathers the effect names of every result into one list, result by result, so a composite
     * with several results prints all their effects together.
     */
    public Vector GetEffectList(String nombre)
  {
  /*Extrae la lista de efectos*/
  
    Slot hasResult = base.getSlot("process:hasResult");
    Slot hasEffect = base.getSlot("process:hasEffect");
    
    /*Parte del proceso*/
    Instance proceso = base.getInstance(nombre);
    if(proceso == null) 
    { 
     System.out.println("El Proceso " + nombre + " no existe en el fichero actual");
     return null;
    }
    
    Vector Effect = new Vector();
    Iterator j = proceso.getOwnSlotValues(hasResult).iterator();
    while(j.hasNext())
    {
      Instance result = (Instance)j.next();
      Iterator k = result.getOwnSlotValues(hasEffect).iterator();
      while(k.hasNext())
      {
        Instance effect = (Instance)k.next();
        Effect.add(effect.getName());
      }
    }
    return Effect;
  }
  
    /**
     * Flattens the withOutput bindings of every result into one Vector, using the same typing rule
     * as GetPerform. A binding with no source, data or function makes the whole list null.
     */
    public Vector GetOutputBindingList(String nombre)
  {
  /*Extrae la lista de Bindings*/
  
    Slot hasResult = base.getSlot("process:hasResult");
    Slot withOutput = base.getSlot("process:withOutput");
    Slot valueSource = base.getSlot("process:valueSource");
    Slot toParam = base.getSlot("process:toParam");
    Slot fromProcess = base.getSlot("process:fromProcess");
    Slot theVar = base.getSlot("process:theVar");
    Slot valueData = base.getSlot("process:valueData");
    Slot valueFunction = base.getSlot("process:valueFunction");
    
    /*Parte del proceso*/
    Instance proceso = base.getInstance(nombre);
    if(proceso == null) 
    { 
      System.out.println("El Proceso " + nombre + " no existe en el fichero actual");
      return null;
    }
    
    Vector Outputbinding = new Vector();
    Iterator j = proceso.getOwnSlotValues(hasResult).iterator();
    while(j.hasNext())
    {
      Instance result = (Instance)j.next();
      Iterator k = result.getOwnSlotValues(withOutput).iterator();
      while(k.hasNext())
      {
        Instance instenlace = (Instance)k.next();
        Instance destino = (Instance)instenlace.getDirectOwnSlotValue(toParam);
        Instance source = (Instance)instenlace.getDirectOwnSlotValue(valueSource);
        int tipo = 0;
        ValueSource elemento = new ValueSource();
        Binding enlace = new Binding();
        if(source !=null)
        {
          tipo = 3;
          //extraer info del source
          Instance origen = (Instance)source.getDirectOwnSlotValue(theVar);
          Instance perform_origen = (Instance)source.getDirectOwnSlotValue(fromProcess);
          elemento.SetFromProcess(perform_origen.getName());
          elemento.SetTheVar(origen.getName());
        }
        
        String data = (String)instenlace.getDirectOwnSlotValue(valueData);
        if(data != null){tipo = 1;}
        String function = (String)instenlace.getDirectOwnSlotValue(valueFunction);
        if(function != null){tipo = 2;}
        
        switch(tipo)
        {
          case 0:
          {
            System.out.println("Error, debe existir un valor para el parametro");
            return null;
          }
          case 1:
          {
            enlace.SetBinding(destino.getName(),data,tipo);
            break;
          }
          case 2:
          {
            enlace.SetBinding(destino.getName(),function,tipo);
            break;
          }
          case 3:
          {
            enlace.SetBinding(destino.getName(),elemento,tipo);
            break;
          }
        }
        Outputbinding.add(enlace);
      }
    }
    return Outputbinding;
  }
  
    /**
     * Reads one result: its output bindings, typed as in GetOutputBindingList, its effect names,
     * and the name of its inCondition instance, or "" when it has none. GetIfThenElseList compares
     * that name with the if condition.
     */
    public Result GetResult(String nombre)
  {
  /*Extrae un result */
  
    Slot withOutput = base.getSlot("process:withOutput");
    Slot valueSource = base.getSlot("process:valueSource");
    Slot toParam = base.getSlot("process:toParam");
    Slot fromProcess = base.getSlot("process:fromProcess");
    Slot theVar = base.getSlot("process:theVar");
    Slot valueData = base.getSlot("process:valueData");
    Slot valueFunction = base.getSlot("process:valueFunction");
    Slot inCondition = base.getSlot("process:inCondition");
    Slot hasEffect = base.getSlot("process:hasEffect");
    
    Instance instresult = base.getInstance(nombre);
    
    if(instresult ==null)
    {
      System.out.println("El Result " + nombre + " no existe en el fichero actual");
      return null;
    }
    
    Vector OutputBinding = new Vector();
    
    Iterator k = instresult.getOwnSlotValues(withOutput).iterator();
    while(k.hasNext())
    {
      Instance instenlace = (Instance)k.next();
      Instance destino = (Instance)instenlace.getDirectOwnSlotValue(toParam);
      Instance source = (Instance)instenlace.getDirectOwnSlotValue(valueSource);
      int tipo = 0;
      ValueSource elemento = new ValueSource();
      Binding enlace = new Binding();
      if(source !=null)
      {
        tipo = 3;
        //extraer info del source
        Instance origen = (Instance)source.getDirectOwnSlotValue(theVar);
        Instance perform_origen = (Instance)source.getDirectOwnSlotValue(fromProcess);
        elemento.SetFromProcess(perform_origen.getName());
        elemento.SetTheVar(origen.getName());
      }
        
      String data = (String)instenlace.getDirectOwnSlotValue(valueData);
      if(data != null){tipo = 1;}
      String function = (String)instenlace.getDirectOwnSlotValue(valueFunction);
      if(function != null){tipo = 2;}
        
      switch(tipo)
      {
        case 0:
        {
          System.out.println("Error, debe existir un valor para el parametro");
          return null;
        }
        case 1:
        {
          enlace.SetBinding(destino.getName(),data,tipo);
          break;
        }
        case 2:
        {
          enlace.SetBinding(destino.getName(),function,tipo);
          break;
        }
        case 3:
        {
          enlace.SetBinding(destino.getName(),elemento,tipo);
          break;
        }
      }
      OutputBinding.add(enlace);
    }
    //Extrae los efectos y la condicion
    Vector Effect = new Vector();
    k = instresult.getOwnSlotValues(hasEffect).iterator();
    while(k.hasNext())
    {
      Instance effect = (Instance)k.next();
      Effect.add(effect.getName());
    }
    // Only the name of the condition instance is kept; the expression text is not resolved here.
    Instance incondition = (Instance)instresult.getOwnSlotValue(inCondition);
    String condicion;
    if(incondition==null) condicion = "";
    else condicion = incondition.getName();
    
    Result nuevo = new Result();
    nuevo.SetResult(nombre,condicion,Effect,OutputBinding);
    return nuevo;
  }
  
  /**
   * Writes the :parameters list of a composite from its input and output names, each resolved
   * through gestion_p, and returns null if any name is unknown there. Example: an input x of type
   * T with no value and an output y whose value is c give ":parameters ( ?x - T c )".
   */
  public String PrintParameters(Process proceso)
  {
    String domain = "";
    domain = domain + ":parameters ( ";
    
    for(int j=0;j<proceso.GetInputSize();j++)
    {
    	Parameter entrada = gestion_p.GetInput(proceso.GetInput(j));
    	if(entrada==null)
    	{
    		System.out.println("Error en proceso Compuesto " + proceso.GetName());
    		return null;
    	}
    	// A parameter with a value is written in place of a variable, followed by a space. Otherwise the
    	// result is "?name - type ", or "?name " when the type is empty. Inputs come first and
    	// then outputs, so outputs are parameters of the task too.
    	if(entrada.GetValue().compareTo("")!=0)
          {
        	domain=domain+entrada.GetValue()+" ";  
          }
          else
          {
             domain = domain + "?"+entrada.GetName()+ " ";
             if(entrada.GetType().compareTo("")!=0)
            	 domain = domain + "- "+ entrada.GetType() + " ";
          }
      }   
    for(int j=0;j<proceso.GetOutputSize();j++)
    {
      // Outputs are resolved with GetOutput, not GetInput, so each name has to be registered with
      // gestion_p as an output.
      Parameter salida = gestion_p.GetOutput(proceso.GetOutput(j));
      if(salida==null)
  	  {
    	System.out.println("Error en proceso Compuesto " + proceso.GetName());
    	return null;
      }
  	 if(salida.GetValue().compareTo("")!=0)
  	 {
  		domain=domain+salida.GetValue()+" ";  
      }
  	 else
  	 {
  		domain = domain + "?"+salida.GetName()+ " ";
  		if(salida.GetType().compareTo("")!=0)
   	      domain = domain + "- "+ salida.GetType()+ " ";
      }
    }
    domain = domain + ")\n";
    return domain;
  }
  
  /**
   * Resolves each precondition name to its expression and writes all of them in one :precondition
   * clause. Example: names resolving to "a ?x" and "b ?y" give And followed by ( a ?x ) ( b ?y ).
   * Any name without an expression makes it return null.
   */
  public String PrintPrecondition(Vector Precond)
  {
    String domain = "";
   	domain = domain + ":precondition ( ";
   	//Compruebo si hay más de una precondicion
   	boolean poner_parentesis;
   	// The And wrapper is used only for two or more names; a single expression is written bare, and
   	// an empty list leaves the clause empty.
   	if(Precond.size() > 1) 
   	{domain = domain + " And \n";poner_parentesis = true;}
   	else poner_parentesis = false;
   	for(int j=0;j<Precond.size();j++)
   	{
   	   String texto = gestion_ex.GetExpression((String)Precond.elementAt(j));
  	   if(texto == null) 
  	   {
  	     System.out.println("Error en proceso Compuesto " + (String)Precond.elementAt(j));
  	     return null;
  	   }
  	   if(poner_parentesis)
  	   {
  	     domain = domain + " ( " + texto + " ) ";
  	   }
  	   else 
  	   {
  	     domain = domain + " " + texto + " ";
  	   }
   	}
   	domain = domain + ") \n";
    return domain;
  }

}
