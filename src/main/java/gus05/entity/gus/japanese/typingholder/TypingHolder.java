package gus05.entity.gus.japanese.typingholder;

import gus05.framework.core.Entity;
import gus05.framework.core.Outside;
import gus05.framework.core.Service;
import gus05.framework.features.Execute;
import gus05.framework.features.Transform;

import javax.swing.SwingUtilities;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

/**
 *  Transform accepting a text component as target and giving a holder for the component.<br>
 *  The resulting holder implements the execute interface, so it can be used to activate/disactivate the holder.<br>
 *  Holder has a activated state, to check that it calls disactivate or activate.<br>
 *  If holder is activated, it translates characters written in the associated text component from latin alphabet to hiragana/katakana.
 */
public class TypingHolder implements Entity, Transform {

    /**
     * Both builders are looked up once per TypingHolder and shared by every holder it creates.
     */
    private Service hiraganaBuilder = Outside.service(this, "gus.japanese.hiragana.builder"), katakanaBuilder = Outside.service(this, "gus.japanese.katakana.builder");
    public String getName(){return "gus.japanese.typingholder";}

    public String getCreationDate(){return "2006.11.10";}

    public TypingHolder() throws Exception{
    }

    /**
     *  @return an empty string if the conversion fails.
     */
    private String toHiragana(String latin){
        try{
            return (String) hiraganaBuilder.transform(latin);
        } catch(Exception e){
            Outside.err(this, "toHiragana(String)", e);
            return "";
        }
    }

    /**
     *  @return an empty string if the conversion fails.
     */
    private String toKatakana(String latin){
        try{
            return (String) katakanaBuilder.transform(latin);
        } catch(Exception e){
            Outside.err(this, "toKatakana(String)", e);
            return "";
        }
    }

    /**
     *  Target must be a JTextComponent.
     */
    public Object transform(Object target) throws Exception{
        // Anything other than a JTextComponent fails here with a ClassCastException.
        return new Holder((JTextComponent) target);
    }

    /**
     * Buffer holds the latin characters typed since caretPosition0; once they form a valid
     * syllable they are removed from the document and replaced by kana.
     */
    private class Holder implements Execute, DocumentListener, CaretListener{

        private JTextComponent comp;

        private boolean activated = false;
        private int caretPosition0;
        private StringBuffer buffer;
        /**
         *  Buffer converted to string. So we don't have to convert it many times.
         */
        private String input;
        /**
         *  Computed replacement of input.
         */
        private String replacement;

        private boolean textTyped = false, insertingJap = false, willResetLater = false;

        public Holder(JTextComponent comp){
            this.comp = comp;
        }

        /**
         *  Activates or disactivates the holder.
         */
        public void execute() throws Exception{
            if(activated)disactivate();
            else activate();
        }

        /**
         * Listeners go on first, then reset() takes the current caret as the start of the buffer.
         */
        private void activate(){
            comp.getDocument().addDocumentListener(this);
            comp.addCaretListener(this);
            reset();
            activated = true;
        }

        private void disactivate(){
            comp.getDocument().removeDocumentListener(this);
            comp.removeCaretListener(this);
            activated = false;
        }

        private void reset(){
            buffer = new StringBuffer();
            caretPosition0 = comp.getCaretPosition();
            willResetLater = false;
        }

        private boolean isLowerCase(String s){
            return s.toLowerCase().equals(s);
        }

        private boolean isUpperCase(String s){
            return s.toUpperCase().equals(s);
        }

        private boolean isValidReplacement(){
            // Checks run in order: "nn" must be accepted before the single trailing n rule rejects
            // it, e.g. "kan" waits but "kann" converts.
            if(replacement.equals(input))return false;/*If repl. for input is inp., repl. is useless.*/
            if(input.endsWith("nn"))return true;/*n replacement hint*/
            if(input.endsWith("n"))return false;/*A single trailing n may still start another syllable, so wait.*/
            if(replacement.charAt(replacement.length() - 1) == input.charAt(input.length() - 1))return false;/*If the last char of input wasn't converted, repl. is useless.*/
            return true;
        }

        public void changedUpdate(DocumentEvent e){ /*do nothing*/ }

        public void insertUpdate(DocumentEvent event){
            inserted(event.getLength(), event.getOffset());
        }

        public void removeUpdate(DocumentEvent event){
            removed(event.getLength());
        }

        /**
         * A caret move that came from no typing or removal means the user moved the caret, so the
         * buffer no longer matches the text before the caret and is dropped.
         */
        public void caretUpdate(CaretEvent event){
            if(!textTyped)reset();
            textTyped = false;
        }

        /**
         *  Removes the deleted characters from the buffer, or resets later if more than the buffer was removed.
         */
        private void removed(int length){
            textTyped = true;
            // Edits done by InsertLater itself must not change the buffer.
            if(insertingJap)return;
            int buffLength = buffer.length();
            // Deletions are taken from the buffer's end, matching backspace over freshly typed
            // characters.
            if(length<=buffLength)buffer.delete(buffLength-length, buffLength);
            else{
                willResetLater = true;
                SwingUtilities.invokeLater(new ResetLater());
            }
        }

        private void inserted(int length, int offset){
            try{
                willResetLater = false;
                if(insertingJap)return;
                // Pastes or other multi-character inserts are not converted; tracking restarts
                // from the new caret.
                if(length>1){
                    reset();
                    return;
                }
                textTyped = true;

                String inserted = comp.getDocument().getText(offset, 1);

                buffer.append(inserted);

               input = buffer.toString();

               // A lone "-" is always sent to the katakana builder, whatever case rules would say.
               if(input.equals("-")){
                   replacement = toKatakana(input);
                   SwingUtilities.invokeLater(new InsertLater());
                   return;
               }

               if(isLowerCase(input)){
                   replacement = toHiragana(input);
                   if(!isValidReplacement())return;
                   SwingUtilities.invokeLater(new InsertLater());
                   return;
               }

               if(isUpperCase(input)){
                   // Uppercase input means katakana; it is lowercased before conversion, and this
                   // lowered input is also what isValidReplacement compares.
                   input = input.toLowerCase();
                   replacement = toKatakana(input);
                   if(!isValidReplacement())return;
                   SwingUtilities.invokeLater(new InsertLater());
                   return;
               }

               // Mixed case input cannot be converted, so the buffer is dropped after the caret
               // has moved.
               willResetLater = true;
               SwingUtilities.invokeLater(new ResetLater());
            }catch(Exception e){
                Outside.err(TypingHolder.this, "inserted(length)", e);
            }
        }

        /**
         * Runs later because a document cannot be changed from inside its own listener callback.
         */
        private class InsertLater implements Runnable{
            public void run(){
                try{
                    // If text has shrunk into the buffered span since scheduling, the replacement
                    // is skipped.
                    if(comp.getDocument().getLength()<caretPosition0+input.length())return;
                    insertingJap = true;
                    // Removes input.length() characters; the lowercased input has the same length
                    // as the typed text for letters.
                    comp.getDocument().remove(caretPosition0, input.length());
                    comp.getDocument().insertString(caretPosition0, replacement, null);
                    reset();
                    insertingJap = false;
                }catch(Exception e){
                    Outside.err(TypingHolder.this, "run()", e);
                }
            }
        }

        private class ResetLater implements Runnable{
            public void run(){
                // Any insert arriving before this runs clears the flag, so a fresh keystroke
                // cancels the pending reset.
                if(willResetLater)reset();
            }
        }
    }
}
