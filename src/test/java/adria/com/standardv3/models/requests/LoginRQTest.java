package adria.com.standardv3.models.requests;

import adria.com.standardv3.models.UserSession;

import org.junit.After;
import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;

public class LoginRQTest {

    @After
    public void tearDown() {
        UserSession.instance = null;
    }

    @Test
    public void hashCarriesTheCredentialsAndTheCsrfToken() {
        UserSession.getInstance().setToken("csrf-123");
        LoginRQ request = new LoginRQ();
        request.setUserName("client1");
        request.setPassword("Secret12");

        Map<String, String> hash = request.getHash();

        assertEquals("client1", hash.get("username"));
        assertEquals("Secret12", hash.get("password"));
        assertEquals("csrf-123", hash.get("_csrf"));
        assertEquals("00022", hash.get("codeBanque"));
    }
}
