/*
 * Client for a group posting service. Each method appends a path template to baseUrl, fills its
 * {…} placeholders from a per-call map, and runs one RestTemplate.exchange with GET, POST, PUT or
 * DELETE, decoding the reply into a model type. The reads list cards, notices and schedules,
 * either the latest ones or those before a given posting. The writes create, edit, expose and
 * delete postings and comments, and toggle likings, attendances, deposits and vote answers. Every
 * method handles NestedRuntimeException the same way: it reports to errorHandler and returns null
 * if one is set, and rethrows otherwise.
 */
package net.daum.android.joy.rest.api;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.daum.android.joy.model.Comment;
import net.daum.android.joy.model.Member;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.model.PostingList;
import net.daum.android.joy.model.write.PostingForEdit;
import net.daum.android.joy.model.write.PostingForWrite;
import net.daum.android.joy.rest.api.java.util.List_Member;

import org.springframework.core.NestedRuntimeException;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

/**
 * android RestTemplate를 이용하는 REST client.
 *
 */

public final class PostingRestClient implements PostingService {

	/**
	 * Each request reads this field when it runs, so a template set through setRestTemplate(RestTemplate)
	 * applies to later calls only.
	 */
	private RestTemplate restTemplate;

	/**
	 * Each path is joined to this root with concat and no separator, so a root given to setRootUrl
	 * must not end with a slash. A root ending in "/v1/" would yield "/v1//groups/…".
	 */
	private String baseUrl;

	/**
	 * Every catch block reads this field. When it is non-null, it receives the exception and the
	 * method returns null instead of throwing.
	 */
	private org.androidannotations.api.rest.RestErrorHandler errorHandler;

	/**
	 * Creates a fresh template and sets the default root. Unlike the place-details client, no
	 * message converters are appended here, so decoding depends on what the template provides or
	 * on a template installed through setRestTemplate.
	 */
	public PostingRestClient(Context context) {
		restTemplate = new RestTemplate();
		baseUrl = "https://apihub.example/storyg/v1";
	}

	/** Returns the RestTemplate. */
	@Override
	public RestTemplate getRestTemplate() {
		return restTemplate;
	}

	/** Sets the RestTemplate. */
	@Override
	public void setRestTemplate(RestTemplate restTemplate) {
		this.restTemplate = restTemplate;
	}

	/** Returns the base URL. */
	@Override
	public String getRootUrl() {
		return baseUrl;
	}

	/** Sets the base URL. */
	@Override
	public void setRootUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	/**
	 * GETs a single card. For groupId "g1" and postingId "p9", the request goes to baseUrl +
	 * /groups/g1/cards/p9.json, and the decoded Posting is returned.
	 */
	@Override
	public Posting getPosting(String groupId, String postingId) {
		String targetUrl = null;
		Map<String, String> vars = null;
		Posting result = null;

		// Only Spring's NestedRuntimeException family is caught, here and in every method below.
		// Other runtime exceptions reach the caller even when errorHandler is set.
		try {
			vars = new HashMap<String, String>();
			vars.put("groupId", groupId);
			vars.put("postingId", postingId);
			targetUrl = baseUrl.concat("/groups/{groupId}/cards/{postingId}.json");

		
			// exchange fills each {name} from vars by key, so the map keys must match the
			// placeholder names exactly. If a key is missing, the URL cannot be expanded.
			ResponseEntity<Posting> response = restTemplate.exchange(targetUrl,
					HttpMethod.GET, null, Posting.class, vars);
			result = response.getBody();
		} catch (NestedRuntimeException e) {
			// After the handler runs, result is still null, so callers of any method that returns
			// a value must be ready for a null return.
			if (errorHandler != null) {
				errorHandler.onRestClientExceptionThrown(e);
			} else {
				throw e;
			}
		}

		return result;
	}


    /**
     * 이전 공지를 요청한다.
     * @param groupId 	그룹 id
     * @param postingId postingId
     * @return PostingList
     */
    @Override
    public PostingList getPreviousNotices(String groupId, String postingId) {
        String targetUrl = null;
        Map<String, String> vars = null;
        PostingList result = null;

        try {
            vars = new HashMap<String, String>();
            vars.put("groupId", groupId);
            vars.put("postingId", postingId);

            // Requests the notices previous to the given posting. postingId travels only as a path
            // segment, never as a query parameter.
            targetUrl = baseUrl.concat("/groups/{groupId}/notices/{postingId}/previous.json");

             ResponseEntity<PostingList> response = restTemplate.exchange(targetUrl,
                    HttpMethod.GET, null, PostingList.class, vars);
            result = response.getBody();
        } catch (NestedRuntimeException e) {
            if (errorHandler != null) {
                errorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }

        return result;
    }

    /**
     * 이전 일정을 요청한다.
     * @param groupId 	그룹 id
     * @param postingId postingId
     * @return PostingList
     */
    @Override
    public PostingList getPreviousSchedules(String groupId, String postingId) {
        String targetUrl = null;
        Map<String, String> vars = null;
        PostingList result = null;

        try {
            vars = new HashMap<String, String>();
            vars.put("groupId", groupId);
            vars.put("postingId", postingId);

            // Same shape as getPreviousNotices but with the schedules segment, for example
            // /groups/g1/schedules/p9/previous.json.
            targetUrl = baseUrl.concat("/groups/{groupId}/schedules/{postingId}/previous.json");

            ResponseEntity<PostingList> response = restTemplate.exchange(targetUrl,
                    HttpMethod.GET, null, PostingList.class, vars);
            result = response.getBody();
        } catch (NestedRuntimeException e) {
            if (errorHandler != null) {
                errorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }

        return result;
    }

	/**
	 * 일정 목록을 요청한다.
	 * @param groupId 그룹 id
	 * @return PostingList
	 */
	@Override
	public PostingList getSchedules(String groupId) {
		String targetUrl;
		Map<String, String> vars = null;
		PostingList result = null;

		try {
			vars = new HashMap<String, String>();
			// List reads that take no posting id use only groupId, so vars holds one entry and the
			// path has one placeholder.
			vars.put("groupId", groupId);

			targetUrl = baseUrl.concat("/groups/{groupId}/schedules.json");

			ResponseEntity<PostingList> response = restTemplate.exchange(targetUrl,
					HttpMethod.GET, null, PostingList.class, vars);
			result = response.getBody();
		} catch (NestedRuntimeException e) {
			if (errorHandler != null) {
				errorHandler.onRestClientExceptionThrown(e);
			} else {
				throw e;
			}
		}

		return result;
	}

	/**
	 * 최신 카드 요청
	 * @param groupId 그룹 id
	 * @return PostingList
	 */
	@Override
	public PostingList getCards(String groupId) {
		String targetUrl;
		Map<String, String> vars = null;
		PostingList result = null;

		try {
			vars = new HashMap<String, String>();
			vars.put("groupId", groupId);

			// The latest cards sit at /groups/{groupId}/cards.json. getPreviousCards adds
			// /{postingId}/previous to this same base.
			targetUrl = baseUrl.concat("/groups/{groupId}/cards.json");

			ResponseEntity<PostingList> response = restTemplate.exchange(targetUrl,
					HttpMethod.GET, null, PostingList.class, vars);
			result = response.getBody();
		} catch (NestedRuntimeException e) {
			if (errorHandler != null) {
				errorHandler.onRestClientExceptionThrown(e);
			} else {
				throw e;
			}
		}

		return result;
	}

	/**
	 * 최신 공지 요청
	 * @param groupId 그룹 id
	 */
	@Override
	public PostingList getNotices(String groupId) {
		String targetUrl = null;
		Map<String, String> vars = null;
		PostingList result = null;

		try {
			vars = new HashMap<String, String>();
			vars.put("groupId", groupId);

			// Notices list. getPreviousNotices adds /{postingId}/previous to this same base.
			targetUrl = baseUrl.concat("/groups/{groupId}/notices.json");

			 ResponseEntity<PostingList> response = restTemplate.exchange(targetUrl,
					HttpMethod.GET, null, PostingList.class, vars);
			result = response.getBody();
		} catch (NestedRuntimeException e) {
			if (errorHandler != null) {
				errorHandler.onRestClientExceptionThrown(e);
			} else {
				throw e;
			}
		}

		return result;
	}

	/**
	 * 이전 카드 요청
	 * @param groupId 	그룹 id.
	 * @param postingId postingId
	 * @return 이전 카드
	 */
	@Override
	public PostingList getPreviousCards(String groupId, String postingId) {
		String targetUrl = null;
		Map<String, String> vars = null;
		PostingList result = null;

		try {
			vars = new HashMap<String, String>();
			vars.put("groupId", groupId);
			vars.put("postingId", postingId);

			// Pairs with getCards. The posting id in the path marks the point the previous page is
			// requested from.
			targetUrl = baseUrl.concat("/groups/{groupId}/cards/{postingId}/previous.json");

             ResponseEntity<PostingList> response = restTemplate.exchange(targetUrl,
                    HttpMethod.GET, null, PostingList.class, vars);
			result = response.getBody();
		} catch (NestedRuntimeException e) {
			if (errorHandler != null) {
				errorHandler.onRestClientExceptionThrown(e);
			} else {
				throw e;
			}
		}
			
		return result;
	}

	/**
     * comment 등록
     * @param groupId  그룹 id
     * @param postingId comment를 달 posting의 id
     * @param comment 	코멘트 객체
     * @return 등록된 comment 객체
     */
	@Override
	public Comment createComment(String groupId, String postingId, Comment comment) {
		String targetUrl;
		Map<String, String> vars = null;
		Comment result = null;

		try {
			
			// The Comment becomes the POST body with no explicit headers. Its content type
			// therefore comes from the first registered converter that can write a Comment.
			HttpEntity<Comment> requestEntity = new HttpEntity<Comment>(comment);
			vars = new HashMap<String, String>();
			vars.put("groupId", groupId);
			vars.put("postingId", postingId);

			targetUrl = baseUrl.concat("/groups/{groupId}/cards/{postingId}/comments.json");

			ResponseEntity<Comment> response = restTemplate.exchange(targetUrl,
					HttpMethod.POST, requestEntity, Comment.class, vars);
			result = response.getBody();
		} catch (NestedRuntimeException e) {
			if (errorHandler != null) {
				errorHandler.onRestClientExceptionThrown(e);
			} else {
				throw e;
			}
		}

		return result;
	}

	/**
     * 정산 등록
     */
    @Override
    public Posting depositMoney(String groupId, String moneyId){
        String targetUrl;
        Map<String, String> vars = null;
        Posting result = null;

        try {
            vars = new HashMap<String, String>();
            vars.put("groupId", groupId);
            vars.put("moneyId", moneyId);

            // POST with no body, since the path alone names the deposit. cancelDeposit sends
            // DELETE to this same URL, and both return the Posting decoded from the reply.
            targetUrl = baseUrl.concat("/groups/{groupId}/monies/{moneyId}/deposit.json");

            ResponseEntity<Posting> response = restTemplate.exchange(targetUrl,
                    HttpMethod.POST, null, Posting.class, vars);
            result = response.getBody();
        } catch (NestedRuntimeException e) {
            if (errorHandler != null) {
                errorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }

        return result;
    }

	/**
	 * POST with no body turns a liking on, and removeLiking sends DELETE to the same path. The
	 * reply is read as List_Member because a class literal cannot carry List<Member>. Assigning
	 * its body to List<Member> compiles only because List_Member is such a list.
	 */
	@Override
	public List<Member> addLiking(String groupId, String postingId) {
		String targetUrl;
		Map<String, String> vars = null;
		List<Member> result = null;

		try {
			vars = new HashMap<String, String>();
			vars.put("groupId", groupId);
			vars.put("postingId", postingId);

			targetUrl = baseUrl.concat("/groups/{groupId}/cards/{postingId}/liking.json");

			ResponseEntity<List_Member> response = restTemplate.exchange(
					targetUrl, HttpMethod.POST, null, List_Member.class, vars);
			result = response.getBody();
		} catch (NestedRuntimeException e) {
			if (errorHandler != null) {
				errorHandler.onRestClientExceptionThrown(e);
			} else {
				throw e;
			}
		}

		return result;
	}

    /**
     * 해당 일정에 참여한다.
     */
    @Override
    public List<Member> addAttendances(String groupId, String scheduleId) {
        String targetUrl;
        Map<String, String> vars = null;
        List<Member> result = null;

        try {
            vars = new HashMap<String, String>();
            vars.put("groupId", groupId);
            vars.put("scheduleId", scheduleId);

            // Attendance uses the schedules segment and a scheduleId key, for example
            // /groups/g1/schedules/s2/attendances.json. removeAttendances sends DELETE to the same
            // URL.
            targetUrl = baseUrl.concat("/groups/{groupId}/schedules/{scheduleId}/attendances.json");

            ResponseEntity<List_Member> response = restTemplate.exchange(
                    targetUrl, HttpMethod.POST, null, List_Member.class, vars);
            result = response.getBody();
        } catch (NestedRuntimeException e) {
            if (errorHandler != null) {
                errorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }

        return result;
    }

    /**
     * POSTs the chosen item strings as the body, for example ["a","c"] to
     * /groups/g1/votes/v3/answers.json. deleteVoteAnswers targets the same URL with DELETE and no
     * body.
     */
    @Override
    public Posting submitVoteAnswers(String groupId, String voteId, List<String> items) {
        String targetUrl;
        Map<String, String> vars = null;
        Posting result = null;

        try {
            HttpEntity<List<String>> requestEntity = new HttpEntity<List<String>>(items);
            vars = new HashMap<String, String>();
            vars.put("groupId", groupId);
            vars.put("voteId", voteId);

            targetUrl = baseUrl.concat("/groups/{groupId}/votes/{voteId}/answers.json");

            ResponseEntity<Posting> response = restTemplate.exchange(targetUrl,
                    HttpMethod.POST, requestEntity, Posting.class, vars);
            result = response.getBody();
        } catch (NestedRuntimeException e) {
            if (errorHandler != null) {
                errorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }

        return result;
    }

    /**
     * postingType is a path segment, so the caller's string picks the collection. Type "notices"
     * in group g1 posts to /groups/g1/notices.json.
     */
    @Override
    public Posting createPosting(String groupId, String postingType, PostingForWrite posting) {
        String targetUrl;
        Map<String, String> vars = null;
        Posting result = null;

        try {
            HttpEntity<PostingForWrite> requestEntity = new HttpEntity<PostingForWrite>(posting);

            vars = new HashMap<String, String>();
            vars.put("groupId", groupId);
            vars.put("type", postingType);
            targetUrl = baseUrl.concat("/groups/{groupId}/{type}.json");

            ResponseEntity<Posting> response = restTemplate.exchange(targetUrl,
                    HttpMethod.POST, requestEntity, Posting.class, vars);
            result = response.getBody();
        } catch (NestedRuntimeException e) {
            if (errorHandler != null) {
                errorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }

        return result;
    }

    /**
     * PUT of the edited posting to /groups/{groupId}/{type}/{postingId}.json. type is a path
     * segment as in createPosting, while getPosting, exposePosting and deletePosting always use
     * the cards segment.
     */
    @Override
    public Posting editPosting(String groupId, String postingType, String postingId, PostingForEdit posting) {
        String targetUrl;
        Map<String, String> vars = null;
        Posting result = null;

        try {
            HttpEntity<PostingForEdit> requestEntity = new HttpEntity<PostingForEdit>(posting);

            vars = new HashMap<String, String>();
            vars.put("groupId", groupId);
            vars.put("postingId", postingId);
            vars.put("type", postingType);

            targetUrl = baseUrl.concat("/groups/{groupId}/{type}/{postingId}.json");

            ResponseEntity<Posting> response = restTemplate.exchange(targetUrl,
                    HttpMethod.PUT, requestEntity, Posting.class, vars);
            result = response.getBody();
        } catch (NestedRuntimeException e) {
            if (errorHandler != null) {
                errorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }

        return result;
    }

    /**
     * PUT with no body to the expose path under cards. The Posting decoded from the reply is
     * returned.
     */
    @Override
    public Posting exposePosting(String groupId, String postingId) {
        String targetUrl;
        Map<String, String> vars = null;
        Posting result = null;

        try {
            vars = new HashMap<String, String>();
            vars.put("groupId", groupId);
            vars.put("postingId", postingId);

            targetUrl = baseUrl.concat("/groups/{groupId}/cards/{postingId}/expose.json");

            ResponseEntity<Posting> response = restTemplate.exchange(targetUrl,
                    HttpMethod.PUT, null, Posting.class, vars);
            result = response.getBody();
        } catch (NestedRuntimeException e) {
            if (errorHandler != null) {
                errorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }

        return result;
    }

    /**
     * Same URL as addLiking but with DELETE. The member list is read through List_Member for the
     * same generic-type reason.
     */
    @Override
    public List<Member> removeLiking(String groupId, String postingId) { 
        String targetUrl;
        Map<String, String> vars = null;
        List<Member> result = null;

        try {
            vars = new HashMap<String, String>();
            vars.put("groupId", groupId);
            vars.put("postingId", postingId);

            targetUrl = baseUrl.concat("/groups/{groupId}/cards/{postingId}/liking.json");

            ResponseEntity<List_Member> response = restTemplate.exchange(
                    targetUrl, HttpMethod.DELETE, null, List_Member.class, vars);
            result = response.getBody();
        } catch (NestedRuntimeException e) {
            if (errorHandler != null) {
                errorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }

        return result;
    }

    /**
     * 해당 일정에 참여 취소한다.
     */
    @Override
    public List<Member> removeAttendances(String groupId, String scheduleId) {
        // DELETE counterpart of addAttendances, sent to the identical URL.
        String targetUrl;
        Map<String, String> vars = null;
        List<Member> result = null;

        try {
            vars = new HashMap<String, String>();
            vars.put("groupId", groupId);
            vars.put("scheduleId", scheduleId);

            targetUrl = baseUrl.concat("/groups/{groupId}/schedules/{scheduleId}/attendances.json");

            ResponseEntity<List_Member> response = restTemplate.exchange(
                    targetUrl, HttpMethod.DELETE, null, List_Member.class, vars);
            result = response.getBody();
        } catch (NestedRuntimeException e) {
            if (errorHandler != null) {
                errorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }

        return result;
    }

    @Override
    public Posting deleteVoteAnswers(String groupId, String voteId) {
        String targetUrl;
        Map<String, String> vars = null;
        Posting result = null;

        try {
            vars = new HashMap<String, String>();
            vars.put("groupId", groupId);
            vars.put("voteId", voteId);

            targetUrl = baseUrl.concat("/groups/{groupId}/votes/{voteId}/answers.json");

            // The raw ResponseEntity makes getBody return Object, hence the cast. Passing
            // Posting.class is what makes the decoded body a Posting.
            ResponseEntity response = restTemplate.exchange(targetUrl,
                    HttpMethod.DELETE, null, Posting.class, vars);
            result = (Posting)response.getBody();
        } catch (NestedRuntimeException e) {
            if (errorHandler != null) {
                errorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }

        return result;
    }

    /**
     * Passes null as the response type, so RestTemplate reads no body and the method returns
     * nothing. Failures still follow the errorHandler-or-rethrow rule.
     */
    @Override
    public void deletePosting(String groupId, String postingId) {
        String targetUrl;
        Map<String, String> vars = null;

        try {
            vars = new HashMap<String, String>();
            vars.put("groupId", groupId);
            vars.put("postingId", postingId);

            targetUrl = baseUrl.concat("/groups/{groupId}/cards/{postingId}.json");

            restTemplate.exchange(targetUrl, HttpMethod.DELETE, null, null, vars);
        } catch (NestedRuntimeException e) {
            if (errorHandler != null) {
                errorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
    }

    /**
     * 정산 취소
     */
    @Override
    public Posting cancelDeposit(String groupId, String moneyId) {
        String targetUrl;
        Map<String, String> vars = null;
        Posting result = null;

        try {
            vars = new HashMap<String, String>();
            vars.put("groupId", groupId);
            vars.put("moneyId", moneyId);

            // DELETE on the same URL that depositMoney POSTs to. The Posting in the reply is
            // returned.
            targetUrl = baseUrl.concat("/groups/{groupId}/monies/{moneyId}/deposit.json");

            ResponseEntity<Posting> response = restTemplate.exchange(targetUrl,
                    HttpMethod.DELETE, null, Posting.class, vars);
            result = response.getBody();
        } catch (NestedRuntimeException e) {
            if (errorHandler != null) {
                errorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }

        return result;
    }

    /**
     * Fills three placeholders: group g1, posting p9 and comment c4 give
     * /groups/g1/cards/p9/comments/c4.json. As in deletePosting, no response body is read.
     */
    @Override
    public void deleteComment(String groupId, String postingId, String commentId) {
        String targetUrl;
        Map<String, String> vars = null;

        try {
            vars = new HashMap<String, String>();
            vars.put("groupId", groupId);
            vars.put("postingId", postingId);
            vars.put("commentId", commentId);

            targetUrl = baseUrl.concat("/groups/{groupId}/cards/{postingId}/comments/{commentId}.json");

            restTemplate.exchange(targetUrl, HttpMethod.DELETE, null, null, vars);
        } catch (NestedRuntimeException e) {
            if (errorHandler != null) {
                errorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
    }
}
