import java.util.Vector;

/**
 * A process with one condition, plus a Perform and a Result for each branch.
 */
public class IfThenElseProcess extends Process{
    //Condicion de la que parte el proceso
    Vector precond;
    String ifcondition;
    Perform partethen;
    Perform parteelse;
    
    //El Result tendra que obtenerse en funcion de la ejecucion del Perform
    Result resultThen;
    Result resultElse;
    
    /**
     * Every field starts non-null, so the getters can be used before SetIfThenElse is called.
     */
    public IfThenElseProcess(){
        precond = new Vector();
        resultThen = new Result();
        resultElse = new Result();
        ifcondition="";
        partethen= new Perform();
        parteelse= new Perform();
    }
    
    //Obtener las entradas
    public Vector GetPrecondList()
    {
        // Returns the stored vector itself, so changes made through it alter this process.
        return precond;
    }
    
    //Obtener el tamaño de las entradas
    public int GetPrecondSize()
    {
        return precond.size();
    }
    
    //Obtener una entrada en particular
    public String GetPrecond( int i )
    {
        // The elements must be Strings; any other type throws ClassCastException.
        return (String)precond.elementAt(i);
    }
    
    public Perform GetParteThen()
    {
        return partethen;
    }
    
    public Perform GetParteElse()
    {
        return parteelse;
    }
    
    public Result GetResultElse()
    {
        return resultElse;
    }
    
    public Result GetResultThen()
    {
        return resultThen;
    }
    
    public String GetIfCondition()
    {
        return ifcondition;
    }
    
    /**
     * Replaces all six fields and stores the given references as they are; null arguments are not
     * replaced with defaults.
     */
    public void SetIfThenElse(Vector Precond, String pifcondition, Perform partthen, Perform partelse, Result resthen, Result reselse )
    {
        precond=Precond;
        ifcondition=pifcondition;
        parteelse=partelse;
        partethen=partthen;
        resultElse=reselse;
        resultThen=resthen;
    }
}
