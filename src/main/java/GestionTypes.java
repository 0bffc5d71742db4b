import edu.stanford.smi.protege.model.Cls;
import edu.stanford.smi.protege.model.KnowledgeBase;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * Collects the classes that define a type, each with one superclass, and prints them as a
 * hierarchy rooted at Thing.
 */
public class GestionTypes {
    //Usamos para almacenar todos los tipos disponibles
    //debido a que luego es necesario ya hacer la biyeccion
    //con respecto a los objects
    Vector types = new Vector();
    //Para almacenar la base de conocimiento
    KnowledgeBase base;
    
    //Inicializamos la base y los tipos
    public GestionTypes( KnowledgeBase kb )
    {
        base=kb;
    }
    
    //Vamos a buscar los envolvientes de tipos y superclases
    public void GetTypesList()
    {
        //Primero obtenemos toda la coleccion de clases
        Collection clases = base.getClses();
        //Recorremos todas las clases disponibles en la Base de conocimiento
        for( Iterator j = clases.iterator() ; j.hasNext() ; )
        {
            Cls tipo = (Cls)j.next();
            //Comprobamos que la clase en cuestion define un tipo
            if( utils.define_tipo( tipo.getName()) )
            {
                //Para conocer las superclases de una clase
                Type entrada = new Type();
                // Only the first direct superclass returned is recorded, so a class with several
                // parents appears under one of them only.
                Collection col_sup = tipo.getDirectSuperclasses();
                Iterator i = col_sup.iterator();
                Cls superclase = (Cls)i.next();
                entrada.SetClass(tipo.getName());
                entrada.SetSuper(superclase.getName());
                types.add(entrada);
            }
        }    
    }
    
    /**
     * Prints padre's children on one line, then " - padre", then recurses depth first into each
     * child. For example, children A and B of Thing print "A B  - object".
     */
    public void BuscarHijos( String padre )
    {
        Vector lista_hijos = new Vector();
        for( int i = 0 ; i < types.size() ; i++ )
        {
            Type aux = (Type) types.elementAt(i);
            if( padre.compareTo(utils.GetName(aux.GetSuper()))==0 )
            {
                System.out.print(utils.GetName(aux.GetClass())+" ");
                lista_hijos.add(utils.GetName(aux.GetClass()));
            }
        }
        if( lista_hijos.size()!=0 )
        {
            // The root Thing is written as object.
            if( padre.compareTo("Thing")==0 )
                padre="object";
            System.out.print(" - "+padre+"\n");
            for( int i = 0 ; i < lista_hijos.size() ; i++ )
                BuscarHijos( (String)lista_hijos.elementAt(i) );
        }
    }
    //Imprimir el Listado de Tipos en el dominio
    public void PrintTypes()
    {
        // types is only appended to, so each call adds every type again.
        GetTypesList();
        System.out.println("(:types");

        BuscarHijos( "Thing" );
        
        System.out.println(")");
    }
    
    
    //Para devolver el Tamaño ocupado en tipos
    public int size()
    {
        return types.size();
    }
    
    //Para devolver el tipo en la posicion indicada
    public Type elementAt(int i)
    {
        return (Type)types.elementAt(i);
    }
}
