/*
 * Collects WSDL grounding records from a Protégé knowledge base and prints each one as a function
 * whose body is Python source that calls the web service through SOAPpy. GetGroundingList walks
 * the direct instances of grounding:WsdlGrounding, follows each one's atomic process grounding to
 * its operation, port type, document, OWL-S process and input and output message maps, and appends
 * a WsdlGrounding to the groundings vector. PrintWsdlGrounding calls GetGroundingList before
 * printing, and the two GetGrounding lookups search whatever the vector holds at the time they
 * run.
 */
import edu.stanford.smi.protege.model.Cls;
import edu.stanford.smi.protege.model.Instance;
import edu.stanford.smi.protege.model.KnowledgeBase;
import edu.stanford.smi.protege.model.Slot;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class GestionWsdlGrounding {
    //Vector que almacena el Grounding wsdl simplificado
    Vector groundings = new Vector();
    KnowledgeBase base;
    
    
    public GestionWsdlGrounding( KnowledgeBase kb )
    {   
        base=kb;
    }
    
    
    //Para obtener todos los groundings
    public void GetGroundingList()
    {
        //Primero obtenemos los groundings
        Cls WsdlGrounding = base.getCls("grounding:WsdlGrounding");
        
        //nos tenemos que quedar con los hasAtomicProcessGrounding
        Slot hasAtomic = base.getSlot("grounding:hasAtomicProcessGrounding");
        //tambien con un wsdlOperation y un wsdlInput y un wsdlOutput
        Slot wsdlOperation = base.getSlot("grounding:wsdlOperation");
        Slot wsdlInput = base.getSlot("grounding:wsdlInput");
        Slot wsdlOutput = base.getSlot("grounding:wsdlOutput");
        //De la Operation nos quedamos con el nombre de la operation y el portType asociado
        Slot portType = base.getSlot("grounding:portType");
        Slot operation = base.getSlot("grounding:operation");
        
        
        //Tambien para cada Output e Input nos quedamos con el wsdlParameter
        Slot owlsParameter = base.getSlot("grounding:owlsParameter");
        Slot wsdlMessagePart = base.getSlot("grounding:wsdlMessagePart");
        Slot owlsProcess = base.getSlot("grounding:owlsProcess");
        
        Slot wsdlDocument = base.getSlot("grounding:wsdlDocument");
        // Each pass builds at most one grounding; a failure affects only the current instance
        // because the catch moves on to the next one.
        for( Iterator j = WsdlGrounding.getDirectInstances().iterator() ; j.hasNext() ; )
        {
            Instance instance = (Instance)j.next();
            Vector entradas_2 = new Vector();
            // Read as a single instance; when hasAtomicProcessGrounding is unset, process is null
            // and the first read inside the try throws, so the grounding is reported as
            // incomplete.
            Instance process =(Instance)instance.getDirectOwnSlotValue(hasAtomic);
            
            //Construccion de las estructuras auxiliares
            String operacion="";
            String porttype="";
            
            Instance owlspara_out = null;
            String wsdlpara_out = "";
            String documento="";
            
            Instance owlsprocess = null;
            MessageMap salida = new MessageMap();
            // A missing link anywhere in this chain throws NullPointerException, which is caught
            // below, and the grounding is skipped.
            try{
                Instance operref=(Instance)process.getDirectOwnSlotValue(wsdlOperation);
                operacion= (String)operref.getDirectOwnSlotValue(operation);
                porttype = (String)operref.getDirectOwnSlotValue(portType);
            
                Instance output = (Instance)process.getDirectOwnSlotValue(wsdlOutput);
                
                // A missing wsdlOutput, or an output with neither owlsParameter nor
                // wsdlMessagePart, leaves both output names empty; PrintWsdlGrounding treats that
                // empty pair as a service whose result is written to a file.
                if( output!=null )
                {   
                    owlspara_out = (Instance)output.getDirectOwnSlotValue(owlsParameter);
                    wsdlpara_out = (String)output.getDirectOwnSlotValue(wsdlMessagePart);  
            
                    if( owlspara_out==null && wsdlpara_out==null )
                    {
                        salida.SetOwlsParamter("");
                        salida.SetWsdlParamter("");
                    }
                    else
                    {
                        // When the message part is set but owlsParameter is not, getName on null
                        // throws and the grounding is reported as incomplete.
                        salida.SetOwlsParamter(owlspara_out.getName());
                        salida.SetWsdlParamter(wsdlpara_out);
                    }
                }
                else
                {
                    salida.SetOwlsParamter("");
                    salida.SetWsdlParamter("");
                }
                documento = (String)process.getDirectOwnSlotValue(wsdlDocument);
                owlsprocess = (Instance)process.getDirectOwnSlotValue(owlsProcess);
                // wsdlInput can hold several values; each becomes one MessageMap in entradas_2 in
                // the order the knowledge base returns them, which is also the argument order
                // printed later.
                Collection entradas = process.getDirectOwnSlotValues(wsdlInput);
                for( Iterator i = entradas.iterator() ; i.hasNext() ; )
                {    
                    Instance input = (Instance)i.next();
                
                    Instance owlspara_in = null;
                    MessageMap aux = new MessageMap();
                    String wsdlpara_in="";
                    if( input!=null )
                    {
                        owlspara_in = (Instance)input.getDirectOwnSlotValue(owlsParameter);
                        wsdlpara_in = (String)input.getDirectOwnSlotValue(wsdlMessagePart);
                        // An input without owlsParameter throws here, and the grounding is reported
                        // as incomplete and not stored.
                        aux.SetOwlsParamter(owlspara_in.getName());
                        aux.SetWsdlParamter(wsdlpara_in);
                    }
                    else
                    {
                            aux.SetOwlsParamter("");
                            aux.SetWsdlParamter("");
                    }
                    entradas_2.add(aux);
                }
            }
            catch( java.lang.NullPointerException e )
            {
                System.out.println("El WsdlGrounding "+instance.getName()+" no esta completo");
                continue;
            }
            // Reached only when the whole chain was read without a null reference.
            WsdlGrounding nuevo = new WsdlGrounding();
            // A grounding without owlsProcess throws on getName here and is dropped without any
            // message, unlike the incomplete-chain case above.
            try{
                nuevo.SetWsdlGrounding(entradas_2,salida,documento,operacion,porttype,owlsprocess.getName(),instance.getName());
                groundings.add(nuevo);
            }
            //Por si nos dejamos algo en un grounding, en vez de parar pasamos de ese
            catch(java.lang.NullPointerException e){
            }
            
        }
    }


    
        
    
    //Imprimir por pantalla los WsdlGrounding
    public void PrintWsdlGrounding()
    {
        //Primero extraemos los groundings existentes
         GetGroundingList();
        
        // Each grounding prints a header line and then a brace-enclosed Python body; file-output
        // services get a second extraction function after it.
        for( int i = 0 ; i < groundings.size() ; i++)
        {
            WsdlGrounding aux = (WsdlGrounding) groundings.elementAt(i);
            //Generamos la cabecera
            //Usamos el operation y entradas, recuperamos la peticion SOAP para crear la función
            System.out.print("( "+"Monitor"+aux.GetOperation()+" ");
            // Header arguments are the text after the last '#' of each input's message part, as
            // MessageMap.GetWsdlParameter computes; e.g. operation "GetTemp" with part "svc#city"
            // prints "( MonitorGetTemp ?city )".
            for( int j = 0 ; j < aux.GetInputSize() ; j++ )
            {
                MessageMap input = aux.GetInput(j);
                System.out.print("?"+input.GetWsdlParameter()+" ");
            }
             System.out.println(")");
            //Empezamos a usar el cuerpo
            System.out.println("{"); 
            System.out.println("import sys");
            // The generated Python adds the parent directory at position 1 of the module search
            // path before importing SOAPpy.
            System.out.println("sys.path.insert(1,"+'"'+".."+'"'+")");
            System.out.println("import SOAPpy");        
            System.out.println("import exceptions");
            //Usamos el documento
            System.out.println("url = "+"'"+aux.GetDocument()+"'");
                    
            //generamos llamada
            System.out.println("try:");
            // The proxy is created inside the try, so a WSDL that cannot be loaded ends in the
            // except branch, which prints an error and returns -999.
            System.out.println("\tproxy = SOAPpy.WSDL.Proxy(url)");
            
            //Usamos el Nombre de la operacion
            System.out.print("\tres = proxy."+aux.GetOperation());
            
            System.out.print("(");
            for( int j = 0 ; j < aux.GetInputSize() ; j++ )
            {
                MessageMap input = aux.GetInput(j);
                // Call arguments are keyword pairs, each '?' plus utils.GetType of the full part
                // name, '=', then '?' plus utils.GetType of the short name, separated by commas
                // with none after the last.
                System.out.print("?"+utils.GetType(input.GetWsdlParameterE())+"="+"?"+utils.GetType(input.GetWsdlParameter()));
                if( (j+1)!=aux.GetInputSize() )
                    System.out.print(",");
            }
            System.out.println(")");
            MessageMap auxsalida=aux.GetOutput();
            // When both output names are empty, the generated code writes each element of the
            // result, one per line, to <operation>.wsd and returns 0; otherwise it returns the
            // result directly.
            if( auxsalida.GetOwlsParameter()=="" && auxsalida.GetWsdlParameter()=="")
            {//Solo generamos fichero
                System.out.println("\timport os");
                System.out.println("\tsalida = open('./"+aux.GetOperation()+".wsd"+"', 'w')");
                System.out.println("\tfor elemento in res:");
                System.out.println("\t\tsalida.write(str(elemento))");
                System.out.println("\t\tsalida.write("+'"'+"\\n"+'"'+")");
                System.out.println("\tsalida.close()");
                System.out.println("\treturn 0");
            }
            else
            {
                System.out.println("\treturn res");
            }
            System.out.println("except :");
            System.out.println("\tprint 'Error en la ejecucion del Servicio Web'");
            System.out.println("\treturn -999");
            System.out.println("}"); 
            
              //Para Extraer un valor dado el documento de salida
            //Con la salida correspondiente
            MessageMap salida = aux.GetOutput();
            
            // For file-output services a second function Extraer<operation> is printed; its Python
            // reads the first line of <operation>.wsd, copies the remaining lines through the
            // temporary <operation>2.wsd back over the file, and returns that first line as an
            // int.
            if(salida.GetOwlsParameter()=="" && salida.GetWsdlParameter()=="")
            {    
                System.out.println("( "+"Extraer"+aux.GetOperation()+" )");
                System.out.println("{");
                System.out.println("import os");
                System.out.println("entrada = open('./"+aux.GetOperation()+".wsd','r')");
                System.out.println("salida = open('./"+aux.GetOperation()+"2.wsd','w')");
                System.out.println("cadena = entrada.readline()");
                System.out.println("cadena2 = cadena");
                System.out.println("while(cadena2!='')"+":");
                System.out.println("\tcadena2 = entrada.readline()");
                System.out.println("\tsalida.write(cadena2)\n");
                System.out.println("entrada.close()");
                System.out.println("salida.close()");
                System.out.println("os.system("+'"'+"cat "+aux.GetOperation()+"2.wsd > "+aux.GetOperation()+".wsd"+'"'+")");
                System.out.println("os.system("+'"'+"rm "+aux.GetOperation()+"2.wsd"+'"'+")");
                System.out.println("return int(cadena)");
                System.out.println('}');
            }

        }
    }
   
    //Para conseguir el grounding con su pareja process correspondiente
    public WsdlGrounding GetGrounding( String nombreproceso, String nombresalida )
    {
        // Returns the first grounding whose owlsProcess name equals nombreproceso and whose
        // output's full owlsParameter name equals nombresalida, or null; only groundings collected
        // by an earlier GetGroundingList call are searched.
        for(int i = 0 ; i < groundings.size() ; i++ )
        {
            WsdlGrounding grounding = (WsdlGrounding)groundings.elementAt(i);
            if( grounding.GetOwlsProcess().compareTo(nombreproceso)==0 && grounding.GetOutput().GetOwlsParameterE().compareTo(nombresalida)==0 )
                return grounding;
        }
        return null;
    }
    
     //Para conseguir el grounding con su pareja process correspondiente
    public WsdlGrounding GetGrounding( String nombreproceso )
    {
        // Matches on process name only; when several groundings share one process, the first one
        // collected wins.
        for(int i = 0 ; i < groundings.size() ; i++ )
        {
            WsdlGrounding grounding = (WsdlGrounding)groundings.elementAt(i);
            if( grounding.GetOwlsProcess().compareTo(nombreproceso)==0 )
                return grounding;
        }
        return null;
    }
}
