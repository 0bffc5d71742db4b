/*
 * Reads expression bodies, predicates and functions from a Protégé knowledge base and prints the
 * predicates and functions as parenthesised sections headed (:predicates and (:functions.
 * PrintPredicates writes each p1:predicado instance as a name followed by numbered argument
 * variables, then lets GestionParameter.PrintLocal add the local parameters before the section
 * closes. PrintFunctions does the same for p1:funcion instances, also printing each body text, and
 * lets GestionWsdlGrounding.PrintWsdlGrounding add the service functions before closing. All
 * output goes straight to standard output, so sections appear in the order the methods are called.
 */
import edu.stanford.smi.protege.model.Cls;
import edu.stanford.smi.protege.model.Instance;
import edu.stanford.smi.protege.model.KnowledgeBase;
import edu.stanford.smi.protege.model.Slot;

import java.util.Iterator;

public class GestionExpression {
    KnowledgeBase base;
    /**
     * Collaborators whose print methods run before each section's closing parenthesis, so their
     * lines become part of these sections.
     */
    GestionParameter gestion_par;
    GestionWsdlGrounding gestion_w;
    public GestionExpression( KnowledgeBase kb, GestionParameter gestion_par,GestionWsdlGrounding gestion_w )
    {
        base=kb;
        this.gestion_par=gestion_par;
        this.gestion_w=gestion_w;
    }

    //Recuperamos la expresion relativa a esa instancia
    public String GetExpression( String nombre )
    {
        // The expression is found only by instance name; null is returned when no instance has
        // that name.
        Slot expressionBody = base.getSlot("expr:expressionBody");
        
        Instance expression = base.getInstance(nombre);
        if( expression==null )
            return null;
        String expre = (String) expression.getDirectOwnSlotValue(expressionBody);
        return expre;
    }

    //IMPRIME LA PARTE DE ELEMENTOS LOCALES tambien
   public void PrintPredicates()
    {
        // getInstances also yields instances of subclasses of p1:predicado, not only its direct
        // instances.
        Cls clase = base.getCls( "p1:predicado" );
        Iterator j = clase.getInstances().iterator();
        

            
        // Both slots are matched by exact name among the slots declared directly on p1:predicado;
        // slots inherited from a superclass are not searched here.
        Iterator i = clase.getDirectTemplateSlots().iterator();
        
        Slot numarg = null;
        Slot nompred = null;
        while(i.hasNext())
        {
            Slot as = (Slot) i.next();
            
            if( as.getName().compareTo("p1:numArgPred")==0 )
                numarg=as;
            if( as.getName().compareTo("p1:nomPred")==0 )
                nompred=as;
        }
        System.out.println("(:predicates");
        while(j.hasNext())
        {
            Instance instancia = (Instance)j.next();
            // Defaults used when a read fails: no arguments, and an empty predicate name.
            int num = 0;
            String nombre = "";
            // After a wrong-typed or missing count the error is printed, and the predicate is still
            // written with zero arguments.
            try{
                Integer numargs = (Integer)instancia.getDirectOwnSlotValue(numarg);
                num = numargs.intValue();
            }
            catch(ClassCastException | NullPointerException e)
            {
                System.out.println("Error en el numero de argumentos: "+e);
            }
            try{
                nombre = (String)instancia.getDirectOwnSlotValue(nompred);
            }
            catch(ClassCastException e)
            {
                System.out.println("Error en el nombre del predicado: "+e);
            }
            System.out.print("( "+nombre+" ");
            // Example: numArgPred 3 and nomPred "en" print "( en ?arg_0 ?arg_1 ?arg_2  )", with
            // two spaces before the closing parenthesis.
            for( int k = 0 ; k < num ; k++ )
            {
                System.out.print("?arg_"+k+" ");
            }
            System.out.println(" )");
        }
      // Local parameters are printed before the closing parenthesis so they are listed as
      // predicates too.
      gestion_par.PrintLocal();
   
        System.out.println(")");
    }
    
    //Para imprimir las Funciones debemos añadir a las funciones generadas por la gestion de WsdlGrounding
    //aquellas que sean fruto de las Condiciones en las que tenemos cuerpo

    public void PrintFunctions()
    {
        // Same scan as PrintPredicates, plus a p1:cuerpo slot whose text is printed on its own
        // line after each function header.
        Cls clase = base.getCls( "p1:funcion" );
        Iterator j = clase.getInstances().iterator();
        Iterator i = clase.getDirectTemplateSlots().iterator();
        
        Slot numarg = null;
        Slot nomfuncion = null;
        Slot cuerpo = null;
        while(i.hasNext())
        {
            Slot as = (Slot) i.next();
            
            if( as.getName().compareTo("p1:numArgFuncion")==0 )
                numarg=as;
            if( as.getName().compareTo("p1:nomFuncion")==0 )
                nomfuncion=as;
            if( as.getName().compareTo("p1:cuerpo")==0 )
                cuerpo=as;
                
        }
        System.out.println("(:functions");
        while(j.hasNext())
        {
            Instance instancia = (Instance)j.next();
            int num = 0;
            String nombre = "";
            String textcuerpo="";
            try{
                Integer numargs = (Integer)instancia.getDirectOwnSlotValue(numarg);
                num = numargs.intValue();
            }
            catch(ClassCastException | NullPointerException e)
            {
                System.out.println("Error en el numero de argumentos: "+e);
            }
            try{
                nombre = (String)instancia.getDirectOwnSlotValue(nomfuncion);
            }
            catch(ClassCastException e)
            {
                System.out.println("Error en el nombre de la funcion: "+e);
            }
            try{
                textcuerpo = (String)instancia.getDirectOwnSlotValue(cuerpo);
            }
            catch(ClassCastException e)
            {
                System.out.println("Error en el cuerpo de la funcion: "+e);
            }
            System.out.print("( "+nombre+" ");
            for( int k = 0 ; k < num ; k++ )
            {
                System.out.print("?arg_"+k+" ");
            }
            System.out.println(" )");
            System.out.println(textcuerpo);
        }
        
        // Functions built from the WSDL groundings follow the knowledge-base functions inside the
        // same section.
        gestion_w.PrintWsdlGrounding();
      
        System.out.println(")");
    }
    
   
}
