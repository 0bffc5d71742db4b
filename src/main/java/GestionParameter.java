/*
 * Reads parameter instances from a Protégé knowledge base through their process:parameterType and
 * process:parameterValue slots. GetOutput, GetLocal and GetInput run the same code: each finds one
 * instance by name, turns the two slot values into strings, using the empty string when a slot is
 * unset, and returns a new Parameter, or null when no instance has that name. PrintLocal instead
 * walks the direct instances of process:Local and writes one line per instance;
 * GestionExpression.PrintPredicates calls it inside the predicate section.
 */
import edu.stanford.smi.protege.model.Cls;
import edu.stanford.smi.protege.model.Instance;
import edu.stanford.smi.protege.model.KnowledgeBase;
import edu.stanford.smi.protege.model.Slot;

import java.util.Collection;
import java.util.Iterator;

public class GestionParameter {
    KnowledgeBase base;
    public GestionParameter( KnowledgeBase kb )
    {
        base=kb;
    }

    public Parameter GetOutput( String nombre )
    {
        // Slots are looked up by name on every call; nothing is cached between calls.
        Slot parameterType = base.getSlot("process:parameterType");
        
        Slot parameterValue = base.getSlot("process:parameterValue");
        
        Instance output = base.getInstance(nombre);
        if( output==null )
            return null;
        Object nom = output.getDirectOwnSlotValue(parameterType);
        Object nom2 = output.getDirectOwnSlotValue(parameterValue);
        Parameter aux = new Parameter();
        String valor="";
        String tipo;
        // An unset slot becomes an empty string rather than null; a set one is kept as its
        // toString form.
        if( nom==null )
            tipo="";
        else
            tipo=nom.toString();
        if( nom2==null )
            valor="";
        else
            valor=nom2.toString();
        aux.SetParameter(nombre,tipo,valor);
       return aux;
    }

    //Recuperamos el local que es la Unica instancia con estas caracteristicas
    public Parameter GetLocal( String nombre )
    {
        Slot parameterType = base.getSlot("process:parameterType");
        
        Slot parameterValue = base.getSlot("process:parameterValue");
        
        // The name alone selects the instance; there is no check that it belongs to process:Local.
        Instance local = base.getInstance(nombre);
        if( local==null )
            return null;
        Object nom = local.getDirectOwnSlotValue(parameterType);
        Object nom2 = local.getDirectOwnSlotValue(parameterValue);
        Parameter aux = new Parameter();
        String valor="";
        String tipo;
        if( nom==null )
            tipo="";
        else
            tipo=nom.toString();
        if( nom2==null )
            valor="";
        else
            valor=nom2.toString();
        aux.SetParameter(nombre,tipo,valor);
       return aux;
    }
 
    public Parameter GetInput( String nombre )
    {
        Slot parameterType = base.getSlot("process:parameterType");
        
        Slot parameterValue = base.getSlot("process:parameterValue");
        
        // Any named instance passes, whatever its class, so this yields a Parameter for outputs
        // and locals as well.
        Instance input = base.getInstance(nombre);
        if( input==null )
            return null;
        Object nom = input.getDirectOwnSlotValue(parameterType);
        Object nom2 = input.getDirectOwnSlotValue(parameterValue);
        Parameter aux = new Parameter();
        String valor="";
        String tipo;
        if( nom==null )
            tipo="";
        else
            tipo=nom.toString();
        if( nom2==null )
            valor="";
        else
            valor=nom2.toString();
        aux.SetParameter(nombre,tipo,valor);
       return aux;
    }
    
    public void PrintLocal()
    {
        Cls Local = base.getCls("process:Local");
        Slot parameterType = base.getSlot("process:parameterType");
        Slot parameterValue = base.getSlot("process:parameterValue");
        // Direct instances only, so instances of subclasses of process:Local are not printed.
        Collection instances = base.getDirectInstances(Local);
        for( Iterator i = instances.iterator() ; i.hasNext() ; )
        {
            Instance instance = (Instance)i.next();
            Object nom = instance.getDirectOwnSlotValue(parameterType);
            Object nom2 = instance.getDirectOwnSlotValue(parameterValue);
            Parameter aux = new Parameter();
            String valor="";
            String tipo;
            if( nom==null )
                tipo="";
            else
                tipo=utils.GetName(nom.toString());
            if( nom2==null )
                valor="";
            else
                valor=valor.toString();
            System.out.print("( "+utils.GetName(instance.getName())+" ?arg_0 ");
            // Each local becomes a predicate with the single argument ?arg_0, followed by " -
            // Number" when its type resolves to int, by the resolved type name otherwise, and by
            // no type part when parameterType is unset.
            if( tipo!="" )
                if( utils.GetType(tipo).compareTo("int")==0 )
                    System.out.print(" - Number");
                else
                    System.out.print(" - "+utils.GetType(tipo));            
            System.out.println(")");
        }
    }
}
