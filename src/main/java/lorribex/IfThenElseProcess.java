/*
 * Represents an if-then-else construct as a Process holding precondition strings, the condition
 * text, and one Perform and one Result per branch. The constructor gives empty defaults, so the
 * object getters return non-null values until SetIfThenElse replaces them.
 */
package lorribex;

import java.util.Vector;

public class IfThenElseProcess extends Process{
	Vector precond ; 
	String ifcondition;
	Perform partethen, parteelse;
	Result resultThen, resultElse;
	
	public IfThenElseProcess(){
		super(); 
		precond = new Vector();
		ifcondition ="";
		resultThen = new Result();
		resultElse = new Result();
		partethen = new Perform();
		parteelse = new Perform();

	}
	
	public Vector GetPrecondList(){return precond;}
	public int GetPrecondSize(){return precond.size();}
	public String GetPrecond(int index){return (String)precond.elementAt(index);}
	public Perform GetParteThen(){return partethen;}
	public Perform GetParteElse(){return parteelse;}
	public Result GetResultElse(){return resultElse;}
	public Result GetResultThen(){return resultThen;}
	public String GetIfCondition(){return ifcondition;}

	/**
	 * Stores the given references as they are, so later changes to the caller's vector or objects
	 * show through here; nulls are accepted.
	 */
	public void SetIfThenElse (Vector Precond, String pifcondition,Perform partthen, Perform partelse, 
							   Result resthen,Result reselse){
		precond=Precond;
		ifcondition=pifcondition;
		parteelse=partelse;
		partethen=partthen;
		resultElse=reselse;
		resultThen=resthen;
	}
	
}
