/*
 * Holds Process objects in insertion order and finds them by position or by identifier.
 */
import java.util.Vector;

public class GestionProcess {
    Vector process = new Vector();
    
    public GestionProcess()
    {
        
    }
    
    public void AddProcess( Process nuevo )
    {
        process.add(nuevo);
    }
    
    public Process GetProcess( int i )
    {
        return (Process)process.elementAt(i);
    }
    
    public Process GetProcess( String identif )
    {
        // Linear search that returns the first process whose identifier equals identif exactly, or
        // null; with duplicate identifiers the earliest added wins.
        for( int i = 0 ; i < process.size() ; i++ )
        {
            Process aux = (Process)process.elementAt(i);
            if( aux.GetIdentif().compareTo(identif)==0 )
                return aux;
        }
        return null;
    }
    
    public int Size()
 {
     return process.size();
 }
    
    public void AddVectorProcess( Vector nuevos )
    {
        process.addAll(nuevos);
    }
}
