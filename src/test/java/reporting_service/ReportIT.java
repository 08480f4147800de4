package reporting_service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import org.junit.Test;

public class ReportIT {
    static String pdfText() throws Exception {
        PdfReader reader = new PdfReader("report.pdf");
        String text = new PdfTextExtractor(reader).getTextFromPage(1);
        reader.close();
        return text.replace("\n ", "\n");
    }

    static String printed(double temp, double bp, double oxygen) {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        try {
            assertEquals("Report Generaterd Successfully !", new reportGen().generate_report(temp, bp, oxygen));
        } finally {
            System.setOut(console);
        }
        return out.toString();
    }

    @Test
    public void testEachRuleReachesPdf() throws Exception {
        printed(99, 150, 95);
        assertTrue(pdfText().contains("Take more Water\nHave green vegetables"));
        printed(99, 70, 95);
        assertTrue(pdfText().contains("Anemia detected\nTake salt and iron supplements"));
        printed(65, 130, 100);
        assertTrue(pdfText().contains("Have fruit juices\nHave neem water bath\nCover yourself properly"));
    }

    @Test
    public void testNoRuleGivesHeadingAlone() throws Exception {
        printed(99, 100, 100);
        assertEquals("----------------REPORT---------------------", pdfText().trim());
    }

    @Test
    public void testAmbulanceOnlyForHighBpAndTemp() {
        assertTrue(printed(103, 121, 95).contains("Ambulance on its way"));
        assertFalse(printed(102, 121, 95).contains("Ambulance on its way"));
        assertFalse(printed(103, 120, 95).contains("Ambulance on its way"));
    }
}
