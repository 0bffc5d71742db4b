/*
 * Reads the atomic processes of a Protégé knowledge base and writes them as planning-domain text.
 * GetAtomicList walks every direct instance of process:AtomicProcess, collects the names of its
 * inputs, outputs, preconditions, effects and locals, and sorts it into one of three lists by
 * which of effects, outputs or locals it has. The print methods read only those lists, so
 * GetAtomicList must run first. Parameters, expressions and WSDL groundings are resolved by name
 * through the three helper objects given to the constructor. PrintAtomicProcessEffect,
 * PrintAtomicProcessOutput and PrintAtomicProcessLocal return null as soon as an input, output or
 * expression name cannot be resolved.
 */
package lorribex;

import edu.stanford.smi.protege.model.Cls;
import edu.stanford.smi.protege.model.Instance;
import edu.stanford.smi.protege.model.KnowledgeBase;
import edu.stanford.smi.protege.model.Slot;

import java.util.Iterator;
import java.util.Vector;

public class GestionAtomicProcess {

    KnowledgeBase base;
    /**
     * Processes with effects but no outputs or locals, as AtomicProcessEffect; filled by
     * GetAtomicList and read by PrintAtomicProcessEffect.
     */
    Vector AtomicEffect;
    /**
     * Processes with outputs, with or without effects, as AtomicProcessOutput; read by
     * PrintAtomicProcessOutput.
     */
    Vector AtomicOutput;
    /**
     * Processes with locals, stored as AtomicProcessOutput whose output list holds the local
     * names; read by PrintAtomicProcessDerived and PrintAtomicProcessLocal.
     */
    Vector AtomicLocal;
    GestionParameter gestion_p;
    GestionExpression gestion_ex;
    GestionWsdlGrounding gestion_w;

    public GestionAtomicProcess(KnowledgeBase kb, GestionParameter nuevo, GestionExpression nuevo_ex, GestionWsdlGrounding nuevo_w) {

        base = kb;
        AtomicEffect = new Vector ();
        AtomicOutput = new Vector ();  
        AtomicLocal = new Vector ();
        gestion_p = nuevo;
        gestion_ex = nuevo_ex;
        gestion_w = nuevo_w;
    }

    public Vector GetAtomicList(){


        // The lists are reset on each call so repeated calls don't accumulate. If the call returns
        // null, they keep whatever was added before the failing process.
        AtomicEffect = new Vector ();
        AtomicOutput = new Vector ();  
        AtomicLocal = new Vector ();

        // Slots are looked up once by their prefixed names and reused for every process.
        Slot hasResult = base.getSlot("process:hasResult");
        Slot hasEffect = base.getSlot("process:hasEffect");
        Slot name = base.getSlot("process:name");
        Slot hasPrecondition = base.getSlot("process:hasPrecondition");
        Slot hasInput = base.getSlot("process:hasInput");
        Slot hasOutput = base.getSlot("process:hasOutput");
        Slot hasLocal = base.getSlot("process:hasLocal");
        

        Cls clase = base.getCls("process:AtomicProcess");
         // total gets one Process per atomic process, including one with no effect, output or
         // local, which enters none of the three typed lists.
         Vector total = new Vector ();



        Iterator i = base.getDirectInstances(clase).iterator();
        while (i.hasNext()) {

            // tipo records the kind chosen: 0 none, 1 effects, 2 outputs, 3 locals. Outputs are
            // read after effects, so a process with one effect and one output gets tipo 1, then 2,
            // and goes to AtomicOutput with its effects passed along.
            int tipo = 0;
            Instance atomico = (Instance) i.next();
            String identif = atomico.getName();
            String nombre = "";
            Vector Input = new Vector();
            Vector Output = new Vector();
            Vector Precond = new Vector();
            Vector Effect = new Vector();
            Vector Local = new Vector();


            nombre = (String) atomico.getOwnSlotValue(name);
            // A process without a name aborts the whole listing with null, not just this process.
            if (nombre == null){
                System.out.println("No existe un campo name del proceso Atomico "+ atomico.getName());
                return null;
            }



            // Effects are not direct slots of the process: each result instance in hasResult
            // carries its own hasEffect values, and all are flattened into one list. Only instance
            // names are stored; the print methods resolve them later.
            Iterator j = atomico.getOwnSlotValues(hasResult).iterator();
            while(j.hasNext()){
                Instance result = (Instance) j.next();

                Iterator k = result.getOwnSlotValues(hasEffect).iterator();
                while(k.hasNext()){
                    tipo = 1;
                    Instance effect = (Instance) k.next();
                    Effect.add(effect.getName());
                }
            }

            j = atomico.getOwnSlotValues(hasInput).iterator();
            while (j.hasNext()){
                Instance input = (Instance) j.next();
                Input.add(input.getName());
            }

            j = atomico.getOwnSlotValues(hasPrecondition).iterator();
            while (j.hasNext()){
                Instance precond = (Instance) j.next();
                Precond.add(precond.getName());
            }

             j = atomico.getOwnSlotValues(hasOutput).iterator();
             while (j.hasNext()){
                tipo = 2;
                Instance output = (Instance) j.next();
                Output.add(output.getName());
            }

            // Locals are allowed only on a process that has neither effects nor outputs; otherwise
            // the whole listing returns null.
            j = atomico.getOwnSlotValues(hasLocal).iterator();
            while (j.hasNext()){
                if ( tipo != 0 ){
                    System.out.println("Un proceso atomico solo puede tener Effect/Outputs/Local");
                    return null;
                }
                 tipo = 3;
                Instance local = (Instance) j.next();
                Local.add(local.getName());
            }
            


            // With tipo 0 no case matches, so such a process is still listed in total but printed
            // by none of the print methods.
            switch (tipo) {
                case 1:
                    AtomicProcessEffect atomicoeffect = new AtomicProcessEffect();
                    atomicoeffect.SetAtomicEffect(identif, nombre, Input,  Output,Precond,  Effect);
                    AtomicEffect.add(atomicoeffect);
                    break;
                case 2:

                   
                    AtomicProcessOutput atomicooutput = new AtomicProcessOutput();

                    if( Effect == null )
                        atomicooutput.SetAtomicOutput(identif, nombre, Input, Output, Precond);
                    else
                        atomicooutput.SetAtomicOutputEffect(identif, nombre, Input,  Output,Precond,  Effect);
                    AtomicOutput.add(atomicooutput);
                    break;
                case 3:

                    // The locals take the place of the outputs here, so GetOutput on this object
                    // returns local names; PrintAtomicProcessLocal relies on that for
                    // GetOutput(0).
                    AtomicProcessOutput atomicolocal = new AtomicProcessOutput();
                    atomicolocal.SetAtomicOutput(identif, nombre, Input, Local, Precond);
                    AtomicLocal.add(atomicolocal);
                   
                    break;
            }
           
            // The summary Process carries only the identifier, name, inputs and outputs, whatever
            // kind was chosen above.
            Process nuevo = new Process ();
            nuevo.SetProcess(identif, nombre, Input,  Output);
            total.add(nuevo);
           
        }

        return total;
    }

    /**
     * Writes one :action block per effect process: parameters from its inputs, then a precondition
     * and an effect, each written as an And when it has more than one member. Example:
     * preconditions p and q give " And " then " ( p ) " and " ( q ) " on separate lines; a single
     * p gives " p " with no And; none gives an empty precondition.
     */
    public String PrintAtomicProcessEffect(){
        String domain = "";
        for ( int i = 0; i < AtomicEffect.size(); i++){
            AtomicProcessEffect atomico =  (AtomicProcessEffect) AtomicEffect.elementAt(i);
            domain += "(:action "+ atomico.GetName() + "\n" ;
            domain += ":parameters ( ";
            for (int j = 0; j < atomico.GetInputSize(); j++){
                // Inputs are resolved through GestionParameter; an unknown name returns null,
                // discarding the actions already written.
                Parameter entrada = gestion_p.GetInput( atomico.GetInput(j));
                if (entrada == null){
                    System.out.println("Error en proceso Atomico "+ atomico.GetName());
                    return null;
                }
                // A preset value is written in place of a variable, followed by a space like the
                // others. Otherwise input x of type T gives "?x - T ", and an empty type gives "?x
                // ".
                if (entrada.GetValue().compareTo("")!= 0){
                    domain += entrada.GetValue() + " ";
                }
                else{
                    domain += "?"+ entrada.GetName()+ " ";
                    if (entrada.GetType().compareTo("")!= 0){
                        domain += "- " + entrada.GetType() + " ";
                    }
                }
            }
            domain += ")\n";

            domain += ":precondition ( \n";
            boolean poner_parentesis;
            if (atomico.GetPrecondSize() > 1){
                domain += " And \n";
                poner_parentesis = true;
            }
            else
                poner_parentesis = false;
            for ( int j = 0; j < atomico.GetPrecondSize(); j++){
                 String texto = gestion_ex.GetExpression( atomico.GetPrecond(j));
                 if (texto== null){
                     System.out.println("Error en proceso Atomico "+ atomico.GetName());
                     return null;
                 }
                 if (poner_parentesis)
                    domain += " ( " + texto  + " ) "+ "\n";
                 else
                     domain +=  " " + texto  + " "+ "\n";
            }
             domain += " ) \n";

             domain += " :effect ( \n" ;
             if (atomico.GetEffectSize() > 1){
                domain += " And \n";
                poner_parentesis = true;
            }
            else
                poner_parentesis = false;
            for ( int j = 0; j < atomico.GetEffectSize(); j++){
                 String texto = gestion_ex.GetExpression( atomico.GetEffect(j));
                 if (texto== null){
                     System.out.println("Error en proceso Atomico "+ atomico.GetName());
                     return null;
                 }
                 if (poner_parentesis)
                    domain +=  " ( " + texto  + " ) "+ "\n";
                 else
                     domain +=  " " + texto  + " "+ "\n";

            }
             domain += " ) \n";

            // Closes the :action opened at the top of the loop.
            domain += " ) \n";
        }

        return domain;
    }

    /**
     * Like PrintAtomicProcessEffect, but the parameter list takes the outputs after the inputs,
     * and the precondition gets one Monitor predicate per output that has a WSDL grounding.
     */
    public String PrintAtomicProcessOutput(){
        String domain = "";
        for ( int i = 0; i < AtomicOutput.size(); i++){
            AtomicProcessOutput atomico =  (AtomicProcessOutput) AtomicOutput.elementAt(i);
            domain += "(:action "+ atomico.GetName() + "\n" ;
            domain += ":parameters ( ";
            for (int j = 0; j < atomico.GetInputSize(); j++){
                Parameter entrada = gestion_p.GetInput( atomico.GetInput(j));
                if (entrada == null){
                    System.out.println("Error en proceso Atomico "+ atomico.GetName());
                    return null;
                }
                if (entrada.GetValue().compareTo("")!= 0){
                    domain += entrada.GetValue() + " ";
                }
                else{
                    domain += "?" + entrada.GetName()+ " ";
                    if (entrada.GetType().compareTo("")!= 0){
                        domain += "- " + entrada.GetType() + " ";
                    }
                }
            }
            // An unknown output name returns null here, before the grounding loop below reads the
            // same outputs again.
            for (int j = 0; j < atomico.GetOutputSize(); j++){
                Parameter salida = gestion_p.GetOutput( atomico.GetOutput(j));
                if (salida == null){
                    System.out.println("Error en proceso Atomico "+ atomico.GetName());
                    return null;
                }
                if (salida.GetValue().compareTo("")!= 0){
                    domain += salida.GetValue() + " ";
                }
                else{
                    domain += "?" + salida.GetName()+ " ";
                    if (salida.GetType().compareTo("")!= 0){
                        domain += "- " + salida.GetType() + " ";
                    }
                }
            }

            domain += ")\n";

            domain += ":precondition ( \n";

             boolean poner_parentesis;
            // Any precondition, or more than one output (each grounded output adds a conjunct),
            // switches to the "And" form for the whole precondition.
            if ( atomico.GetPrecondSize() > 0 || atomico.GetOutputSize() > 1  ){
                domain += " And \n";
                poner_parentesis = true;
            }
            else
                poner_parentesis = false;
            
            for ( int j = 0; j < atomico.GetPrecondSize(); j++){
                 String texto = gestion_ex.GetExpression( atomico.GetPrecond(j));
                 if (texto== null){
                     System.out.println("Error en proceso Atomico "+ atomico.GetName());
                     return null;
                 }
                 if (poner_parentesis)
                    domain += " ( " + texto  + " ) "+ "\n";
                 else
                     domain +=  " " + texto  + " "+ "\n";
            }

            for (int j = 0; j < atomico.GetOutputSize(); j++){

                

                 Parameter salida = gestion_p.GetOutput( atomico.GetOutput(j));
                 // The grounding is looked up by process identifier and the output's GetNameE; an
                 // output without a grounding adds nothing to the precondition.
                 WsdlGrounding wsdl = gestion_w.GetGrounding(atomico.GetIdentif(), salida.GetNameE());
                 if ( wsdl != null ){
                      if ( poner_parentesis )
                        domain += " ( " ;
                      // Example: operation Op with grounding inputs a and b and output r gives "
                      // MonitorOp ?a ?b ?r", wrapped in ( ) when the precondition is an And.
                      domain += "  Monitor" + wsdl.GetOperation();
                      for ( int k = 0; k < wsdl.GetInputSize(); k++){
                          MessageMap enlace = wsdl.GetInput(k);
                          domain += " ?" + enlace.GetOwlsParameter();
                      }
                       domain += " ?" + wsdl.GetOutput().GetOwlsParameter();
                      if ( poner_parentesis )
                        domain += " )" ;
                      domain += "\n";
                 }
            }
            domain += " )\n";
            domain += " :effect ( \n" ;
             if (atomico.GetEffectSize() > 1){
                domain += " And \n";
                poner_parentesis = true;
            }
            else
                poner_parentesis = false;
            for ( int j = 0; j < atomico.GetEffectSize(); j++){
                 String texto = gestion_ex.GetExpression( atomico.GetEffect(j));
                 if (texto== null){
                     System.out.println("Error en proceso Atomico "+ atomico.GetName());
                     return null;
                 }
                 if (poner_parentesis)
                    domain +=  " ( " + texto  + " ) "+ "\n";
                 else
                     domain +=  " " + texto  + " "+ "\n";

            }
             domain += " ) \n";

            // Closes the :action opened at the top of the loop.
            domain += " )\n";




        }


        return domain;
    }

     /**
      * For each local process, writes an Extraer and a Final predicate over ?WSDLResult, named
      * after the operation of the process's grounding, as GestionWsdlGrounding defines them.
      */
     public String PrintAtomicProcessDerived(){
         String domain = "";
      
          for ( int i = 0; i < AtomicLocal.size(); i++){
              AtomicProcessOutput atomico =  (AtomicProcessOutput) AtomicLocal.elementAt(i);


              // A local process with no grounding has no Extraer/Final blocks, so none is declared.
              WsdlGrounding wsdl = gestion_w.GetGrounding(atomico.GetIdentif());
              if (wsdl == null) continue;
              String operacion = wsdl.GetOperation();
              // Example: operation Op gives "(ExtraerOp ?WSDLResult )" and "(FinalOp ?WSDLResult
              // )" on two lines.
              domain += "(Extraer"+ operacion +" " ;


              domain += "?WSDLResult ";
             
              domain += ")\n";

              domain += "(Final"+ operacion +" " ;


              domain += "?WSDLResult ";
             
              domain += ")\n";

        
          }
          return domain;
     }


     /**
      * For each local process, writes an action, then, if the process has a grounding, a recursive
      * task named with the suffix extrae and a task with the bare name that runs the action and
      * then the extraction. The extrae task has two methods: one applies while Extraer<op> holds,
      * inlines a fact built from the first local's name and ?var, and calls the same task again;
      * the other, final, requires Final<op> with ?var equal to 1 and has no subtasks.
      */
     public String PrintAtomicProcessLocal(){
        String domain = "";
        for ( int i = 0; i < AtomicLocal.size(); i++){
            AtomicProcessOutput atomico =  (AtomicProcessOutput) AtomicLocal.elementAt(i);

            // The action name gets the suffix action so that the bare name is left for the task
            // written further down.
            domain += "(:action "+ atomico.GetName() + "action" + "\n" ;
            domain += ":parameters ( ";
            boolean poner_parentesis;

            for (int j = 0; j < atomico.GetInputSize(); j++){
                Parameter entrada = gestion_p.GetInput( atomico.GetInput(j));
                if (entrada == null){
                    System.out.println("Error en proceso Atomico "+ atomico.GetName());
                    return null;
                }
                if (entrada.GetValue().compareTo("")!= 0){
                    domain += entrada.GetValue() + " ";
                }
                else{
                    domain += "?" + entrada.GetName()+ " ";
                    if (entrada.GetType().compareTo("")!= 0){
                        domain += "- " + entrada.GetType() + " ";
                    }
                }
            }

            domain += ")\n";

            domain += ":precondition ( \n";

             // Here only preconditions choose the And form; the monitor predicate added below is
             // wrapped in ( ) only when there is one.
             if ( atomico.GetPrecondSize() > 0  ){
                domain += " And \n";
                poner_parentesis = true;
            }
            else
                poner_parentesis = false;

            for ( int j = 0; j < atomico.GetPrecondSize(); j++){
                 String texto = gestion_ex.GetExpression( atomico.GetPrecond(j));
                 if (texto== null){
                     System.out.println("Error en proceso Atomico "+ atomico.GetName());
                     return null;
                 }
                 if (poner_parentesis)
                    domain += " ( " + texto  + " ) "+ "\n";
                 else
                     domain +=  " " + texto  + " "+ "\n";
            }

             // The grounding is looked up by process identifier alone. The monitor predicate and the
             // tasks are written only when one is found; without one the action is closed as it is.
             WsdlGrounding wsdl = gestion_w.GetGrounding(atomico.GetIdentif());
                 if ( wsdl != null ){

                     if ( poner_parentesis )
                        domain += " ( " ;

                      // As in the output version, but the last argument is the fixed ?var instead
                      // of the grounding's output parameter, so the extraction methods below can
                      // refer to it.
                      domain += " Monitor" + wsdl.GetOperation();
                      for ( int k = 0; k < wsdl.GetInputSize(); k++){
                          MessageMap enlace = wsdl.GetInput(k);
                          domain += " ?" + enlace.GetOwlsParameter();
                      }
                      domain += " ?var";

                      if ( poner_parentesis )
                        domain += " )" ;
                      // Closes the precondition; the action gets an empty effect and is closed.
                      domain += " )\n";

                      domain += " :effect () \n" ;
                      domain += " )\n";

                     // The first method ends by calling this same task again, while the final
                     // method has no subtasks, so the recursion can end only through final.
                     domain += "(:task "+ atomico.GetName() + "extrae" + "\n" ;
                     domain += ":parameters ( )\n" ;
                     domain += "(:method "+ atomico.GetName() + "extrae" + "\n" ;
                     domain += ":precondition (\n" ;
                     domain += "Extraer" + wsdl.GetOperation() + " ?var )" + "\n" ;
                     domain += " :tasks( \n" ;

                     // GetOutput(0) is the first local name, because the locals were stored as
                     // outputs in GetAtomicList; a process reaches AtomicLocal only after reading
                     // at least one local, so index 0 exists.
                     domain += "(:inline () (" + utils.GetName(atomico.GetOutput(0)) + " ?var ))" + "\n";
                     domain += "( "+ atomico.GetName() + "extrae )" + "\n" ;
                     domain += " )\n" ;

                     domain += " )\n" ;

                     domain += "(:method final \n" ;
                     // Example: operation Op gives "( And (FinalOp ?var) (= ?var 1) )".
                     domain += ":precondition ( And (Final"+ wsdl.GetOperation() + " ?var) (= ?var 1) )" + "\n" ;
                     domain += " :tasks( )\n" ;
                     domain += " )\n" ;
                     domain += " )\n" ;

                     // Task with the process's bare name, declaring the same parameters as the
                     // action.
                     domain += "(:task "+ atomico.GetName() + "\n" ;
                     domain += ":parameters ( ";

                     for (int j = 0; j < atomico.GetInputSize(); j++){
                        Parameter entrada = gestion_p.GetInput( atomico.GetInput(j));
                        if (entrada == null){
                            System.out.println("Error en proceso Atomico "+ atomico.GetName());
                            return null;
                        }
                        if (entrada.GetValue().compareTo("")!= 0){
                             domain += entrada.GetValue() + " ";
                        }
                       else{
                        domain += "?" + entrada.GetName()+ " ";
                        if (entrada.GetType().compareTo("")!= 0){
                                domain += "- " + entrada.GetType() + " ";
                            }
                       }
                     }

                     domain += " )\n" ;

                     domain += "(:method "+ atomico.GetName() + "\n" ;
                     domain += ":precondition ( \n";

                     // The method repeats the action's preconditions, without the monitor
                     // predicate.
                     if (atomico.GetPrecondSize() > 0){
                        domain += " And \n";
                        poner_parentesis = true;
                    }
                    else
                        poner_parentesis = false;

                     for ( int j = 0; j < atomico.GetPrecondSize(); j++){
                         String texto = gestion_ex.GetExpression( atomico.GetPrecond(j));
                         if (texto== null){
                             System.out.println("Error en proceso Atomico "+ atomico.GetName());
                             return null;
                         }
                         if (poner_parentesis)
                            domain += " ( " + texto  + " ) "+ "\n";
                         else
                             domain +=  " " + texto  + " "+ "\n";
                    }
                    domain += " )\n";

                    domain += ":tasks( \n" ;
                    domain += "( "+ atomico.GetName() + "action";
                    // An input with a preset value passes that value, as the parameter list declares it.
                    for (int j = 0; j < atomico.GetInputSize(); j++){
                        Parameter entrada = gestion_p.GetInput( atomico.GetInput(j));
                        if (entrada == null){
                            System.out.println("Error en proceso Atomico "+ atomico.GetName());
                            return null;
                        }
                        if (entrada.GetValue().compareTo("")!= 0)
                            domain += " " + entrada.GetValue();
                        else
                            domain += " ?" + entrada.GetName();
                    }
                    domain += " )\n" ;
                    // After the action, the extraction task runs with no arguments.
                    domain += "( "+ atomico.GetName() + "extrae )" ;
                    domain += " )\n" ;
                    domain += " )\n" ;
                    domain += " )\n" ;
                 }
                 else
                     domain += " )\n :effect () \n )\n";

        }
        return domain;
    }
}
