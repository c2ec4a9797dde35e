package zenvoBex;

import java.time.Duration;

import org.junit.Assert;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.FindBy;
import org.openqa.selenium.support.PageFactory;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * Page object for the login form.
 */
public class LoginPage extends BaseTest {

	@FindBy(id = "content_main_TextBoxEmail")
	WebElement emailField;
	
	@FindBy(id = "content_main_TextBoxPassword")
	WebElement passwordField;
	
	@FindBy(id = "content_main_LinkButtonSubmit")
	WebElement loginButton;
	
	public LoginPage() {	//fetch the object of elements that are annotated with @FindBy
    PageFactory.initElements(driver, this);
}

	//actions
	public void fillEmailField(final String email) {
		this.emailField.sendKeys(email);
	}
	
	public void fillPasswordField(final String password) {
		this.passwordField.sendKeys(password);
	}
	
	public void clickOnLoginButton() {
		this.loginButton.click();		
	}
	
	/**
	 * Logs in by locating elements directly and expects to land on home.aspx.
	 */
	public void loginWithValidCredentials() {
		driver.get("https://staging.portal.example/login-ew.aspx");
		driver.findElement(By.id("content_main_TextBoxEmail")).sendKeys("qa.tester@mail.example");
		driver.findElement(By.id("content_main_TextBoxPassword")).sendKeys("PASSWORD_PLACEHOLDER");
		driver.findElement(By.id("content_main_LinkButtonSubmit")).click();
		
		// The URL is read once the browser has left the login page.
		new WebDriverWait(driver, Duration.ofSeconds(10)).until(ExpectedConditions.not(ExpectedConditions.urlToBe("https://staging.portal.example/login-ew.aspx")));
		String expectedUrl = driver.getCurrentUrl();
        Assert.assertEquals(expectedUrl, "https://staging.portal.example/home.aspx");
	}
}
