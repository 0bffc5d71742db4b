import java.util.Vector;

/**
 * A call to the process named in process, with hasDataFrom holding the Binding elements for its
 * inputs.
 */
public class Perform {
    String identif;
    
    String process;
    //Parametros de entrada
    Vector hasDataFrom;
    
    public Perform()
    {
        identif="";
        process="";
        hasDataFrom= new Vector();
    }
    
    public String GetIdentif()
    {
        return identif;
    }
    
    public String GetProcess()
    {
        return process;
    }
    
    //Obtener el tamaño de binding
    public int GetBindingSize()
    {
        return hasDataFrom.size();
    }
    
    //Obtener la instancia binding en particular de perfrom
    public Binding GetBinding( int i )
    {
        // The elements must be Binding objects; any other type throws ClassCastException.
        return (Binding) hasDataFrom.elementAt(i);
    }
    
    //Obtener el binding al completo
    public Vector GetBindingList()
    {
        return hasDataFrom;
    }
    /**
     * Stores hasData itself, not a copy, and GetBindingList returns that same vector.
     */
    public void SetPerfrom( String identif, String Process, Vector hasData )
    {
        this.identif=identif;
        process=Process;
        hasDataFrom=hasData;
    }
}
