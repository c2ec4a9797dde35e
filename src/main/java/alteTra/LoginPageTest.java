/*
 * Checks login on top of the session that initialization already logged in. One test only reads
 * the landing URL. The other reopens the login page, signs in through LoginPage's element methods,
 * and then repeats the login through loginWithValidCredentials.
 */
package alteTra;

import java.time.Duration;

import zenvoBex.BaseTest;
import zenvoBex.LoginPage;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

public class LoginPageTest extends BaseTest{
	LoginPage loginPage;
	
	@Before
	public void setUp() {
		initialization();
		loginPage = new LoginPage();		
	}
	
	@Test
	public void loginTest() {
		String expectedUrl = driver.getCurrentUrl();
        Assert.assertEquals(expectedUrl, "https://staging.portal.example/home.aspx");

        driver.close();
	}
	
	@Test
	public void loginThroughPageObject() {
		driver.get("https://staging.portal.example/login-ew.aspx");
		loginPage.fillEmailField("qa.tester@mail.example");
		loginPage.fillPasswordField("PASSWORD_PLACEHOLDER");
		loginPage.clickOnLoginButton();
		// until throws TimeoutException if the URL is not exactly home.aspx within 10 seconds,
		// which fails the test.
		new WebDriverWait(driver, Duration.ofSeconds(10)).until(ExpectedConditions.urlToBe("https://staging.portal.example/home.aspx"));

        loginPage.loginWithValidCredentials();
        driver.close();
	}
	

}
