/*
 * Writes each string of the given list as its own paragraph into report.pdf in the working
 * directory, replacing any earlier file, using the com.lowagie PDF classes.
 */
package reporting_service;

import java.io.FileOutputStream;
import java.util.ArrayList;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;

public class pdf_maker {
    public pdf_maker(ArrayList<String> data){
        Document document = new Document();
        try {
            PdfWriter.getInstance(document, new FileOutputStream("report.pdf"));
            document.open();
            for (String entry : data) {
                document.add(new Paragraph(entry));
            }
            document.close();
        } catch (Exception e) {
            // Any failure, such as an unwritable file, is only printed as its message, and the
            // constructor still returns normally.
            System.out.println(e.getMessage());
        }
    }
}
