/*
 * Declares the one operation that injects dependencies into a MessagesActivity and returns an
 * activity.
 */
package sd.aqar.chat.messages.injection;

import sd.aqar.app.di.PerActivity;
import sd.aqar.chat.messages.MessagesActivity;

@PerActivity
public interface MessagesComponent {
    MessagesActivity inject(MessagesActivity activity);
}
