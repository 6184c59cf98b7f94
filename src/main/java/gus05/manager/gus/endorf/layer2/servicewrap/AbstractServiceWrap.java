/*
 * Wraps any target object behind the Service interface. The constructor checks which feature
 * interfaces the target implements and keeps a typed reference for each one, leaving the rest
 * null. Each Service method checks its own field. A missing feature goes to throwNotAvailable in
 * the methods that declare Exception, and to reportNotAvailable in gui, the listener methods and
 * run. An available call is bracketed by the featureStart and featureEnd hooks, which get the
 * feature key, subject and result. Target exceptions in the Exception-declaring features are
 * printed through EndorfSystem.printDebug and rethrown, so featureEnd is skipped when the target
 * fails.
 */
package gus05.manager.gus.endorf.layer2.servicewrap;

import gus05.framework.core.Service;
import gus05.framework.features.Execute;
import gus05.framework.features.Filter;
import gus05.framework.features.Function;
import gus05.framework.features.Give;
import gus05.framework.features.Graphic;
import gus05.framework.features.Provide;
import gus05.framework.features.Register;
import gus05.framework.features.Retrieve;
import gus05.framework.features.Support;
import gus05.framework.features.Transform;
import gus05.manager.gus.endorf.layer2.EndorfSystem;

import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JComponent;

/**
* This service wrap implements Service API. 
* It delegates each feature to the wrapped target and reports features the target does not implement. 
* <br>It uses abstract methods.
* <br> #(Subclasses)
* 	<br> $(DefaultServiceWrap)
* 	<br> $(EmptyServiceWrap)*/
public abstract class AbstractServiceWrap implements Service {
	/**
	 * Stays null when the constructor gets a null target; every feature field is then null too, so
	 * each call goes to throwNotAvailable or reportNotAvailable.
	 */
	protected Object target;
	
	/**
	 * Each field is a typed view of the same target object. A target that implements several
	 * interfaces fills several fields, and each field's method works only through that one
	 * interface.
	 */
	protected Execute execute;
	protected Filter filter;
	protected Function function;
	protected Give give;
	protected Graphic graphic;
	protected Provide provide;
	protected Register register;
	protected Retrieve retrieve;
	protected Support support;
	protected Transform transform;
	protected Runnable runnable;
	
	/**
	 * The instanceof tests are independent rather than else-if, so one target can fill any number
	 * of feature fields.
	 */
	public AbstractServiceWrap(Object target) {	
		if (target==null) return;

		this.target=target;
		
		if (target instanceof Execute)
			execute=(Execute)target;
		if (target instanceof Filter)
			filter=(Filter)target;
		if (target instanceof Function)
			function=(Function)target;
		if (target instanceof Give)
			give=(Give)target;
		if (target instanceof Graphic)
			graphic=(Graphic)target;
		if (target instanceof Provide)
			provide=(Provide)target;
		if (target instanceof Register)
			register=(Register)target;
		if (target instanceof Retrieve)
			retrieve=(Retrieve)target;
		if (target instanceof Execute)
			execute=(Execute)target;
		if (target instanceof Support)
			support=(Support)target;
		if (target instanceof Transform)
			transform=(Transform)target;
		if (target instanceof Runnable)
			runnable=(Runnable)target;
	}


	/**
	 * Subclasses implement these hooks. The key names the feature ("execute", "support_add",
	 * "support_list" and so on), and the subject or result carries the call's argument or return
	 * value, or null where there is none.
	 */
	protected abstract void featureStart(String featureKey, Object subject);
	protected abstract void featureEnd(String featureKey, Object result);
	/**
	 * Only execute, filter, function, give, provide, register, retrieve and transform use
	 * throwNotAvailable. The non-throwing features use reportNotAvailable and then return null or
	 * nothing.
	 */
	protected abstract void throwNotAvailable(String featureKey) throws Exception;
	protected abstract void reportNotAvailable(String featureKey);
	
 	@Override
	public void execute() throws Exception{
 		if (execute==null) 
 			throwNotAvailable("execute");
 		
 		featureStart("execute", null);
 		
 		// featureEnd runs only after a normal return. On an exception the wrapper prints a debug
 		// line with the target as source, then rethrows the same exception object.
 		try {
 			execute.execute();
 		} catch (Exception ex) {
			EndorfSystem.printDebug(execute, "execute()", ex.toString());			
			throw ex;
		}
		
		featureEnd("execute", null);
	}
	
	@Override
	public boolean filter(Object obj) throws Exception {
		if (filter==null) 
 			throwNotAvailable("filter");
		
		featureStart("filter", obj);
		
		// The default of false is reached only when the call succeeds and overwrites it. On an
		// exception nothing is returned.
		boolean result=false;
		try {
			result=filter.filter(obj);
		} catch (Exception ex) {
			EndorfSystem.printDebug(filter, "filter(Object)", ex.toString());			
			throw ex;
		}
		
		featureEnd("filter", result);
		return result;
	}
	
	@Override
	public double function(double d) throws Exception{
		if (this.function==null) 
 			throwNotAvailable("function");
		
		// The primitive is autoboxed for the Object parameter, so featureStart receives a Double,
		// e.g. 2.5 becomes Double 2.5.
		featureStart("function", d);
		
		double result=0d;
		try {
			result=function.function(d);
		} catch (Exception ex) {
			EndorfSystem.printDebug(function, "function(double)", ex.toString());			
			throw ex;
		}
		
		featureEnd("function", result);
		return result;
	}
	
	@Override
	public void give(Object obj) throws Exception{
		if (give==null) 
 			throwNotAvailable("give");
		
		featureStart("give", obj);
		
		try {
			give.give(obj);
		} catch (Exception ex) {
			EndorfSystem.printDebug(give, "give(Object)", ex.toString());			
			throw ex;
		}
		
		featureEnd("give", null);
	}
	
	@Override
	public Object provide() throws Exception{
		if (provide==null) 
 			throwNotAvailable("provide");
		
		featureStart("provide", null);

		Object result=null;
		try {
			result=provide.provide();
		} catch (Exception ex) {
			EndorfSystem.printDebug(provide, "provide()", ex.toString());			
			throw ex;
		}
		
		featureEnd("provide", result);
		return result;
	}
	
	@Override
	public void register(String key, Object value) throws Exception{
		if (register==null) 
 			throwNotAvailable("register");
		
		// The hooks take a single subject, so key and value are bundled into a two-element array,
		// e.g. register("size", 3) passes {"size", 3}.
		featureStart("register", new Object[]{key,value});
		
		try {
			register.register(key,value);
		} catch (Exception ex) {
			EndorfSystem.printDebug(register, "register(String,Object)", ex.toString());			
			throw ex;
		}
		
		featureEnd("register", null);
	}
	
	@Override
	public Object retrieve(String key) throws Exception{
		if (retrieve==null) 
 			throwNotAvailable("retrieve");
		
		featureStart("retrieve", key);

		Object result=null;
		try {
			result=retrieve.retrieve(key);
		} catch (Exception ex) {
			EndorfSystem.printDebug(retrieve, "retrieve(String)", ex.toString());			
			throw ex;
		}
		
		featureEnd("retrieve", result);
		return result;
	}
	
	@Override
	public Object transform(Object input) throws Exception{
		if (transform==null) 
 			throwNotAvailable("transform");
		
		featureStart("transform", input);
		
		Object result=null;
		try {
			result=transform.transform(input);
		} catch (Exception ex) {
			EndorfSystem.printDebug(transform, "transform(Object)", ex.toString());			
			throw ex;
		}

		featureEnd("transform", result);
		return result;
	}
	
	@Override
	public JComponent gui() {
		if (graphic==null) {
			reportNotAvailable("graphic");
			return null;
		}
		
		featureStart("graphic", null);
		
		// Unlike the Exception-declaring features there is no try/catch here. An unchecked
		// exception from gui() skips both the debug print and featureEnd.
		JComponent result=graphic.gui();
		featureEnd("graphic", result);
		
		return result;
	}
	
	@Override
	public void addActionListener(ActionListener l) {
		if (support==null) {
			// Each of the three Support methods reports and brackets with its own key, so hooks
			// can tell add, remove and list apart.
			reportNotAvailable("support_add");
			return;
		}
		
		featureStart("support_add", l);
		support.addActionListener(l);
		featureEnd("support_add", null);
	}
	
	@Override
	public void removeActionListener(ActionListener l) {
		if (support==null) {
			reportNotAvailable("support_remove");
			return;
		}
		
		featureStart("support_remove", l);
		support.removeActionListener(l);
		featureEnd("support_remove", null);
	}
	
	@Override
	public List listeners() {
		if (support==null) {
			reportNotAvailable("support_list");
			return null;
		}
		featureStart("support_list", null);
		List result=support.listeners();
		featureEnd("support_list", result);
		
		return result;
	}
	
	@Override
	public void run() {
		if (runnable==null) {
			reportNotAvailable("run");
			return;
		}
		featureStart("run", null);
		// An unchecked exception thrown by run() propagates before featureEnd, as in the other
		// methods without try/catch.
		runnable.run();
		featureEnd("run", null);
		
	}
}
