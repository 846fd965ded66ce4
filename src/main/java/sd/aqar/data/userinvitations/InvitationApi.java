/*
 * Wraps InvitationService so callers can pass a SessionUser; postInvitation sends only that user's
 * id as the body of the invitation POST.
 */
package sd.aqar.data.userinvitations;

import rx.Observable;

import sd.aqar.domain.users.SessionResponse.SessionUser;

public class InvitationApi {

    private InvitationService mService;

    public InvitationApi(InvitationService service) {
        mService = service;
    }

    public Observable<Void> postInvitation(SessionUser invitationRequest) {
        return mService.postInvitation(invitationRequest.getUserId());
    }
}
